/*
 * Binds one row index to onItemClick, so each invocation calls onItemClick(index) and every row
 * can share one callback.
 */
package org.zenmetix.mobile.ui.components.main.content.map.onboarding.chilldren

import model.ChildItem

internal class ConsentItemClickHandler(
    private val items: List<ChildItem>,
    private val index: Int,
    private val onItemClick: (Int) -> Unit
) : Function0<Unit> {
    override fun invoke() {
        onItemClick(index)
    }
}
