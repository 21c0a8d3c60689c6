/*
 * Function object that passes a category string straight through to the wrapped callback.
 */
package org.zenmetix.mobile.ui.components.first.login.creator

internal class FirstLoginCreatorViewContentLambda5_12_1(
    private val callback: (String) -> Unit
) : (String) -> Unit {
    override fun invoke(category: String) {
        callback.invoke(category)
    }
}
