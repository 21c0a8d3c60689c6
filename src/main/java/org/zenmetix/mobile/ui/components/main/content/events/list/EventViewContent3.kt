/*
 * Holds every argument that EventViewContent takes, and renders that composable with them when the
 * instance is invoked. The arguments are passed by position in declaration order, so the fields
 * must follow EventViewContent's parameter order. Several fields share a type: topContent and
 * bottomContent; onRefresh, onLoadMore, onRetry and onBannerDismiss; isLoading, isRefreshing,
 * isFiltersVisible and hasNextPage. Swapping two of them therefore still compiles, but it wires
 * the wrong value into the UI.
 */
package org.zenmetix.mobile.ui.components.main.content.events.list

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import app.event.model.EventTabItemModel
import app.event.model.EventsTab
import functions.NoArgAction
import org.zenmetix.mobile.ui.components.main.content.events.list.banner.CompleteProfileType
import org.zenmetix.mobile.ui.components.main.content.events.list.banner.ForYouBannerType

// Re-runs EventViewContent with the captured arguments.
internal class EventViewContent3(
    val events: List<EventTabItemModel>,
    val bottomSheetViewType: LazyListState,
    val indexEventItem: Int?,
    val isLoading: Boolean,
    val eventsTab: EventsTab,
    val onEventSelected: (EventsTab) -> Unit,
    val navigator: NavController,
    val topContent: (Long, Boolean, Boolean) -> Unit,
    val bottomContent: (Long, Boolean, Boolean) -> Unit,
    val onMenuSelect: (Long?) -> Unit,
    val onAction: (Long) -> Unit,
    val onRefresh: NoArgAction,
    val onLoadMore: NoArgAction,
    val isRefreshing: Boolean,
    val onRetry: NoArgAction,
    val isFiltersVisible: Boolean,
    val hasNextPage: Boolean,
    val bannerType: ForYouBannerType?,
    val onBannerAction: (CompleteProfileType) -> Unit,
    val onBannerDismiss: NoArgAction,
) {

    @Composable
    operator fun invoke() {
        // The argument order here mirrors the field order above, one argument per field.
        EventViewContent(
            events,
            bottomSheetViewType,
            indexEventItem,
            isLoading,
            eventsTab,
            onEventSelected,
            navigator,
            topContent,
            bottomContent,
            onMenuSelect,
            onAction,
            onRefresh,
            onLoadMore,
            isRefreshing,
            onRetry,
            isFiltersVisible,
            hasNextPage,
            bannerType,
            onBannerAction,
            onBannerDismiss,
        )
    }
}
