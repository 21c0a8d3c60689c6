/*
 * Binds one child to a click callback, so a no-argument click handler reports which child was
 * clicked.
 */
package org.zenmetix.mobile.ui.components.main.content.home.menu.settings.options.consent.parent

import model.ChildConsentItem

class ParentConsentChildrenItemChildClick(
    private val onChildClick: (ChildConsentItem) -> Unit,
    private val child: ChildConsentItem,
) : () -> Unit {
    override fun invoke() {
        onChildClick(child)
    }
}
