/*
 * Forwards each call to the wrapped action and adds no behaviour of its own.
 */
package org.zenmetix.mobile.ui.components.main.content.home.menu.settings.options.consent

internal class ExamsAgreementsContent2Back(
    val action: () -> Unit
) : () -> Unit {
    override fun invoke() {
        action.invoke()
    }
}
