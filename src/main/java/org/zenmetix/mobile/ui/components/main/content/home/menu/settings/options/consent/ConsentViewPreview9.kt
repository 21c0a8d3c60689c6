/*
 * No-op callback in the onTermsClick position of ConsentViewPreview17's call.
 */
package org.zenmetix.mobile.ui.components.main.content.home.menu.settings.options.consent

internal object ConsentViewPreview9 : () -> Unit {
    override fun invoke() {}
}
