/*
 * Forwards an invocation to the wrapped action and adds nothing else.
 */
package org.zenmetix.mobile.ui.components.main.content.events.filter

internal class InvokeCallbackAction(private val action: () -> Unit) : () -> Unit {
    override fun invoke() {
        action.invoke()
    }
}
