/*
 * Builds the rows of the news lazy list from the UI state in a fixed order: an optional
 * push-permission banner, the filter chips, a loading placeholder, an empty-state view, one row
 * per notification, and a trailing load-more slot. Each notification row also checks whether it
 * sits near the end of the list and, if so, asks for the next page through onLoadMore, gated by
 * the loading and next-page flags passed in.
 */
package org.zenmetix.mobile.ui.components.main.content.home.notificationcenter.news

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.notification.NotificationItemModel
import org.zenmetix.mobile.ui.common.loading.SmallLoadingView
import org.zenmetix.mobile.ui.components.main.content.home.notificationcenter.banner.NotificationCenterPushPermissionBanner
import org.zenmetix.mobile.ui.components.main.content.home.notificationcenter.home.state.BottomSheetViewTypeState

// ------------------------------------------------------------
// List builder content
// ------------------------------------------------------------

private class NewsListContent(
    private val state: NewsUiState,
    private val items: List<NotificationItemModel>,
    private val bannerAction: () -> Unit,
    private val onFilterSelected: (NotificationNewsFilterType) -> Unit,
    private val onItemEvent: (Long, Boolean) -> Unit,
    private val isItemsLoading: Boolean,
    private val isNextPageAvailable: Boolean,
    private val onLoadMore: () -> Unit,
) : (LazyListScope) -> Unit {

    override fun invoke(p1: LazyListScope) {
        // 1) Banner
        if (state.isBannerVisible) {
            p1.item(content = {
                NotificationCenterPushPermissionBanner(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    onClick = bannerAction
                )
            })
        }

        // 2) Chips
        p1.item(content = {
            NewsFilterItems(
                selectedFilter = state.filterType,
                onSelect = onFilterSelected
            )
        })

        // 3) Loading skeletons
        if (state.isLoading) {
            // The placeholder is added alongside the notification rows, not in place of them.
            p1.item(content = ComposableSingletonsNewsViewKt.lambda1)
        }

        // 4) Empty state
        if (!state.isLoading && state.items.isEmpty()) {
            p1.item(content = {
                NewsEmptyStateView(type = state.filterType)
            })
        }

        // 5) Items
        p1.items(items.size) { index: Int ->
            val notification = items[index]

            // A click passes the notification id and the inverse of its isNew flag to onItemEvent.
            NewsItem(
                modifier = Modifier.padding(horizontal = 16.dp),
                item = notification,
                onClick = {
                    onItemEvent(notification.notificationId, !notification.isNew)
                }
            )

            // Pagination logic
            val lastVisibleItemIndex = index
            // A request is triggered once the row index is within 10 of the end: with 30 items,
            // index 21 gives 31 > 30 and loads, while index 20 gives 30 and does not.
            val shouldLoadMore = lastVisibleItemIndex + 10 > items.size

            // Without these flags, every row composed in the last ten would call onLoadMore again
            // while a page is still loading or after the last page.
            if (shouldLoadMore && !isItemsLoading && isNextPageAvailable) {
                onLoadMore.invoke()
            }
        }

        // 6) Load more spinner
        p1.item(content = {
            if (isItemsLoading && isNextPageAvailable) {
                // The slot is always added as an item, but it shows the spinner only while a page
                // loads and more pages exist.
                SmallLoadingView(stringResource = stringResource(2131952867))
            }
        })
    }
}
