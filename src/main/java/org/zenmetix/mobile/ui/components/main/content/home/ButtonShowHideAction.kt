/*
 * Wraps a lambda as a callable object that just runs it.
 */
package org.zenmetix.mobile.ui.components.main.content.home

class ButtonShowHideAction(
    private val action: () -> Unit
) : () -> Unit {
    override fun invoke() {
        action.invoke()
    }
}
