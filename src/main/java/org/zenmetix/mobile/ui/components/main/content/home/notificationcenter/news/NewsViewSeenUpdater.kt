/*
 * Adapts a three-argument seen updater to a two-argument function, passing a new
 * NewsViewSeenChange as the callback on each call.
 */
package org.zenmetix.mobile.ui.components.main.content.home.notificationcenter.news

class NewsViewSeenUpdater(
    private val seenUpdater: (Long, Boolean, (Long) -> Unit) -> Unit,
    private val viewModel: NewsViewModel
) : (Long, Boolean) -> Unit {

    override operator fun invoke(newsId: Long, isSeen: Boolean) {
        seenUpdater(newsId, isSeen, NewsViewSeenChange(viewModel))
    }

}
