/*
 * Function object that forwards a nullable question string, null included, to the wrapped
 * callback.
 */
package org.zenmetix.mobile.ui.components.first.login.creator

internal class FirstLoginCreatorViewContentLambda5_4_1(
    private val callback: (String?) -> Unit
) : (String?) -> Unit {
    override fun invoke(question: String?) {
        callback.invoke(question)
    }
}
