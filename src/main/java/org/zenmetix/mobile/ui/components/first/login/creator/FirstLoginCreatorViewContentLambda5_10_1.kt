/*
 * Function object that forwards an id and a URL unchanged to the wrapped callback.
 */
package org.zenmetix.mobile.ui.components.first.login.creator

internal class FirstLoginCreatorViewContentLambda5_10_1(
    private val callback: (Long, String) -> Unit
) : (Long, String) -> Unit {
    override fun invoke(id: Long, url: String) {
        callback.invoke(id, url)
    }
}
