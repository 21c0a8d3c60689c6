/*
 * Adapts a switch change callback for one child: the incoming value is dropped, and onToggle
 * always gets false with that child.
 */
package org.zenmetix.mobile.ui.components.main.content.home.menu.settings.options.consent.parent

import model.ChildConsentItem

class ParentConsentChildrenItemOnlineExamsToggle(
    private val onToggle: (Boolean, ChildConsentItem) -> Unit,
    private val child: ChildConsentItem,
) : (Boolean) -> Unit {
    override fun invoke(toggled: Boolean) {
        onToggle(false, child)
    }
}
