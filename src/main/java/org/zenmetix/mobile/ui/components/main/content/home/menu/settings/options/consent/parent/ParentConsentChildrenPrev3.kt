/*
 * No-op (Boolean, ChildConsentItem?) callback, passed third to ParentConsentChildrenContent by
 * ParentConsentChildrenPrev10; it ignores both arguments.
 */
package org.zenmetix.mobile.ui.components.main.content.home.menu.settings.options.consent.parent

import model.ChildConsentItem

internal object ParentConsentChildrenPrev3 :
    (Boolean, ChildConsentItem?) -> Unit {
    override fun invoke(
        bool: Boolean,
        child: ChildConsentItem?,
    ) {
    }
}
