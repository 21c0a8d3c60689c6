/*
 * Invoking this action asks the view model to mark all notifications as seen.
 */
package org.zenmetix.mobile.ui.components.main.content.home.notificationcenter.news

private class NewsViewMarkAllSeenAction(
    private val receiver: NewsViewModel
) : () -> Unit {
    override fun invoke() {
        receiver.updateIsSeenAllNotification()
    }
}
