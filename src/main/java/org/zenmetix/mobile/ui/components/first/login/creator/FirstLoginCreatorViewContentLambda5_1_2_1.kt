/*
 * Function object that runs its wrapped no-argument callback each time it is invoked.
 */
package org.zenmetix.mobile.ui.components.first.login.creator

internal class FirstLoginCreatorViewContentLambda5_1_2_1(
    private val callback: () -> Unit
) : () -> Unit {
    override fun invoke() {
        callback.invoke()
    }
}
