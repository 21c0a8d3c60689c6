/*
 * Callable object that calls the view model's getUserProfile on each invocation.
 */
package org.zenmetix.mobile.ui.components.main.content.home

class LoadUserProfileAction(
    private val receiver: HomeViewModel
) : () -> Unit {
    override fun invoke() {
        receiver.getUserProfile()
    }
}
