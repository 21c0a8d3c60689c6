/*
 * Wraps a child and a selection callback into a no-argument lambda that passes that child to
 * onChildClick.
 */
package org.zenmetix.mobile.ui.components.main.content.home.menu.settings.options.consent.parent

import model.ChildConsentItem

class ParentConsentChildrenItemSelect(
    private val onChildClick: (ChildConsentItem) -> Unit,
    private val child: ChildConsentItem,
) : () -> Unit {
    override fun invoke() {
        onChildClick(child)
    }
}
