/*
 * Always returns true; ConsentViewPreview17 passes it as isAllConsentAccepted.
 */
package org.zenmetix.mobile.ui.components.main.content.home.menu.settings.options.consent

internal object ConsentViewPreview1 : () -> Boolean {
    override fun invoke(): Boolean = true
}
