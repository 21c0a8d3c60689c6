/*
 * Forwards each invocation to the wrapped onDone callback unchanged.
 */
package org.zenmetix.mobile.ui.components.main.content.profile.privateprofile.edit

internal class OnDoneAction(
    private val onDone: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        onDone()
    }
}
