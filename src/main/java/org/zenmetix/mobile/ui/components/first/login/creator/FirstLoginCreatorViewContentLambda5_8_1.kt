/*
 * Function object that forwards a Long city value unchanged to the wrapped callback.
 */
package org.zenmetix.mobile.ui.components.first.login.creator

internal class FirstLoginCreatorViewContentLambda5_8_1(
    private val callback: (Long) -> Unit
) : (Long) -> Unit {
    override fun invoke(city: Long) {
        callback.invoke(city)
    }
}
