/*
 * Forwards each invocation to the wrapped action and adds nothing of its own.
 */
package org.zenmetix.mobile.ui.components.main.content.events.details.components

internal class EventInformationActionWrapper(
    private val action: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        action()
    }
}
