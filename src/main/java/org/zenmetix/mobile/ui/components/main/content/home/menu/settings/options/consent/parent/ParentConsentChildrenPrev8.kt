package org.zenmetix.mobile.ui.components.main.content.home.menu.settings.options.consent.parent

import model.ChildConsentItem

/**
 * No-op (ChildConsentItem) callback, passed eighth to ParentConsentChildrenContent by
 * ParentConsentChildrenPrev10.
 */
internal object ParentConsentChildrenPrev8 :
    (ChildConsentItem) -> Unit {
    override fun invoke(item: ChildConsentItem) {
    }
}
