/*
 * No-op callback in the onSaveClick position of ConsentViewPreview17's call.
 */
package org.zenmetix.mobile.ui.components.main.content.home.menu.settings.options.consent

internal object ConsentViewPreview3 : () -> Unit {
    override fun invoke() {}
}
