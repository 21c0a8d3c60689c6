/*
 * No-op callback in the onRetryClick position of ConsentViewPreview17's call.
 */
package org.zenmetix.mobile.ui.components.main.content.home.menu.settings.options.consent

internal object ConsentViewPreview15 : () -> Unit {
    override fun invoke() {}
}
