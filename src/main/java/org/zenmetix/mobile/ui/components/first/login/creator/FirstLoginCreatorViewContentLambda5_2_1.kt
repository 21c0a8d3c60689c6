/*
 * Function object that forwards a Long province value unchanged to the wrapped callback.
 */
package org.zenmetix.mobile.ui.components.first.login.creator

internal class FirstLoginCreatorViewContentLambda5_2_1(
    private val callback: (Long) -> Unit
) : (Long) -> Unit {
    override fun invoke(province: Long) {
        callback.invoke(province)
    }
}
