/*
 * Adapter that takes no arguments and runs the wrapped action once per invocation.
 */
package org.zenmetix.mobile.ui.components.main.content.home.menu.settings.options.consent

internal class ConsentViewContent2_1 : () -> Unit {
    val action: () -> Unit

    constructor(action: () -> Unit) : super() {
        this.action = action
    }

    override fun invoke() {
        this.action.invoke()
        return Unit
    }
}
