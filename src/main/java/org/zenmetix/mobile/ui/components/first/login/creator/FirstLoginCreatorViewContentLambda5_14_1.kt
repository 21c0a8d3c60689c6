/*
 * Function object that passes a status string straight through to the wrapped callback.
 */
package org.zenmetix.mobile.ui.components.first.login.creator

internal class FirstLoginCreatorViewContentLambda5_14_1(
    private val callback: (String) -> Unit
) : (String) -> Unit {
    override fun invoke(status: String) {
        callback.invoke(status)
    }
}
