/*
 * No-op () -> Unit callback, passed first to ParentConsentChildrenContent by
 * ParentConsentChildrenPrev10.
 */
package org.zenmetix.mobile.ui.components.main.content.home.menu.settings.options.consent.parent

internal object ParentConsentChildrenPrev1 : () -> Unit {
    override fun invoke() {
    }
}
