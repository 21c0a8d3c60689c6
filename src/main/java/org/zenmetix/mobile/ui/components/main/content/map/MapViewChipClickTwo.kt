/*
 * Forwards a chip click to onChipClicked, exactly like MapViewChipClickOne.
 */
package org.zenmetix.mobile.ui.components.main.content.map

import mapdata.MapChipsType

private class MapViewChipClickTwo(private val viewModel: MapGoogleViewModel) :
    (MapChipsType) -> Unit {
    override fun invoke(chip: MapChipsType) = viewModel.onChipClicked(chip)
}
