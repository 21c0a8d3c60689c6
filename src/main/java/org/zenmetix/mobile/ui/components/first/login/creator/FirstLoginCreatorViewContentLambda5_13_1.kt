/*
 * Function object that passes a role string straight through to the wrapped callback.
 */
package org.zenmetix.mobile.ui.components.first.login.creator

internal class FirstLoginCreatorViewContentLambda5_13_1(
    private val callback: (String) -> Unit
) : (String) -> Unit {
    override fun invoke(role: String) {
        callback.invoke(role)
    }
}
