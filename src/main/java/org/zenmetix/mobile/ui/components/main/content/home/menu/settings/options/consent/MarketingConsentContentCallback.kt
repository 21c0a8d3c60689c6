/*
 * Discards the Boolean it receives and just calls action, so true and false trigger the same
 * handler.
 */
package org.zenmetix.mobile.ui.components.main.content.home.menu.settings.options.consent

internal class MarketingConsentContentCallback(
    val action: () -> Unit
) : (Boolean) -> Unit {
    override fun invoke(
        p1: Boolean
    ) {
        action.invoke()
    }
}
