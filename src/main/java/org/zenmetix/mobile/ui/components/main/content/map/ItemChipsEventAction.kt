/*
 * Binds one chip to a chip action, so calling this no-argument callback runs the action with that
 * chip.
 */
package org.zenmetix.mobile.ui.components.main.content.map

import mapdata.MapChipsType

internal class ItemChipsEventAction(
    private val action: (MapChipsType) -> Unit,
    private val chip: MapChipsType
) : () -> Unit {
    override fun invoke() = action.invoke(chip)
}
