package org.zenmetix.mobile.ui.components.main.content.home.menu.settings.options.consent.parent

import model.ChildConsentItem

/**
 * This binds one child to onToggle, so the switch can take a one-argument callback.
 */
class ParentConsentChildrenItemMapViewToggle(
    private val onToggle: (Boolean, ChildConsentItem) -> Unit,
    private val child: ChildConsentItem,
) : (Boolean) -> Unit {
    // The new switch value is ignored; a change is always reported as false.
    override fun invoke(toggled: Boolean) {
        onToggle(false, child)
    }
}
