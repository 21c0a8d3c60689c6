/*
 * Forwards each invocation unchanged to the wrapped action and adds no behaviour of its own.
 */
package org.zenmetix.mobile.ui.components.main.content.home

internal class HomeViewContentWrapperAction(
    private val action: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        action()
    }
}
