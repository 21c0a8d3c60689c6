/*
 * Handles a row's switch by calling onItemSelected with the row index and the current item count,
 * then onConfirm, in that order.
 */
package org.zenmetix.mobile.ui.components.main.content.map.onboarding.chilldren

import model.ChildItem

internal class ConsentItemSwitchHandler(
    private val index: Int,
    private val onConfirm: () -> Unit,
    private val onItemSelected: (Int, Int) -> Unit,
    private val items: List<ChildItem>
) : Function0<Unit> {
    override fun invoke() {
        onItemSelected(index, items.size)
        onConfirm()
    }
}
