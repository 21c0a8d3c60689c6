/*
 * Invoking this action forwards directly to the view model's resetState.
 */
package org.zenmetix.mobile.ui.components.main.content.home.notificationcenter.news

private class NewsViewResetStateAction(
    private val receiver: NewsViewModel
) : () -> Unit {
    override fun invoke() {
        receiver.resetState()
    }
}
