/*
 * String callback adapter that passes each changed email value straight to the wrapped function.
 */
package org.zenmetix.mobile.ui.components.login

class OnEmailChangedAction(private val onEmailChanged: (String) -> Unit): (String) -> Unit {
    override operator fun invoke(email: String) = onEmailChanged(email)
}
