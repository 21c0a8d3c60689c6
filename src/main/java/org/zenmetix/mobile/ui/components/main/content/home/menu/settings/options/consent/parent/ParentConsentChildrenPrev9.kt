package org.zenmetix.mobile.ui.components.main.content.home.menu.settings.options.consent.parent

/**
 * No-op (Boolean) callback, passed last to ParentConsentChildrenContent as sideEffect by
 * ParentConsentChildrenPrev10.
 */
internal object ParentConsentChildrenPrev9 : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
    }
}
