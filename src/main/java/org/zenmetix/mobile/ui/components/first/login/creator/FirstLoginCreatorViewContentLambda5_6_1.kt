/*
 * Function object that passes a term string straight through to the wrapped callback.
 */
package org.zenmetix.mobile.ui.components.first.login.creator

internal class FirstLoginCreatorViewContentLambda5_6_1(
    private val callback: (String) -> Unit
) : (String) -> Unit {
    override fun invoke(term: String) {
        callback.invoke(term)
    }
}
