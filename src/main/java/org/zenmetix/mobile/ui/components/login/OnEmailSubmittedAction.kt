/*
 * String callback adapter that forwards the submitted email value unchanged to the wrapped
 * function.
 */
package org.zenmetix.mobile.ui.components.login

class OnEmailSubmittedAction(private val onEmailSubmitted: (String) -> Unit): (String) -> Unit {
    override operator fun invoke(email: String) = onEmailSubmitted(email)
}
