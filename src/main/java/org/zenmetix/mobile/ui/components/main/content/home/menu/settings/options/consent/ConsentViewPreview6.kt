/*
 * Ignores its Boolean; fills the onSecondaryAction position of ConsentViewPreview17's call.
 */
package org.zenmetix.mobile.ui.components.main.content.home.menu.settings.options.consent

internal object ConsentViewPreview6 : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {}
}
