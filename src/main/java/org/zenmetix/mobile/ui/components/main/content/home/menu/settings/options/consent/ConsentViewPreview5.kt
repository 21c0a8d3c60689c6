/*
 * Ignores its Boolean; fills the onChangeAction position of ConsentViewPreview17's call.
 */
package org.zenmetix.mobile.ui.components.main.content.home.menu.settings.options.consent

internal object ConsentViewPreview5 : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {}
}
