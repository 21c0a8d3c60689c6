package org.zenmetix.mobile.ui.components.main.content.map.events.filter

/**
 * Forwards a call to another no-argument action.
 */
class ForwardingNoArgAction(
    private val action: () -> Unit
) : () -> Unit {

    /**
     * Calls the wrapped action unchanged, with nothing added.
     */
    override fun invoke() {
        action.invoke()
    }
}
