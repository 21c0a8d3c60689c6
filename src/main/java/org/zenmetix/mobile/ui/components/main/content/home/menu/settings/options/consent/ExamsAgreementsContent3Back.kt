/*
 * Passes each invocation straight through to the wrapped action and does nothing else.
 */
package org.zenmetix.mobile.ui.components.main.content.home.menu.settings.options.consent

internal class ExamsAgreementsContent3Back(
    val action: () -> Unit
) : () -> Unit {
    override fun invoke() {
        action.invoke()
    }
}
