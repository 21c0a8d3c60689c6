/*
 * Invokes the wrapped action each time it is called, with nothing added.
 */
package org.zenmetix.mobile.ui.components.main.content.home.menu.settings.options.consent

internal class MarketingConsentContentBack(
    val action: () -> Unit
) : () -> Unit {
    override fun invoke() {
        action.invoke()
    }
}
