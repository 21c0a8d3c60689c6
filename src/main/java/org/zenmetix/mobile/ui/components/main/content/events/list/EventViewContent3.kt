package org.zenmetix.mobile.ui.components.main.content.events.list

import androidx.compose.runtime.Composable
import app.event.model.EventsTab
import navigation.AppNavigator
import org.zenmetix.mobile.ui.components.main.content.events.list.banner.ForYouBannerType
import state.BottomSheetViewTypeState

// Re-runs EventViewContent with the captured arguments.
internal class EventViewContent3(
    val events: List<Event>,
    val bottomSheetViewType: BottomSheetViewTypeState,
    val indexEventItem: Int?,
    val isLoading: Boolean,
    val eventsTab: EventsTab,
    val onEventSelected: OneArgAction,
    val navigator: AppNavigator,
    val topContent: ComposableBlock3,
    val bottomContent: ComposableBlock3,
    val onMenuSelect: OneArgAction,
    val onAction: OneArgAction,
    val onRefresh: NoArgAction,
    val onLoadMore: NoArgAction,
    val isRefreshing: Boolean,
    val onRetry: NoArgAction,
    val isFiltersVisible: Boolean,
    val hasNextPage: Boolean,
    val bannerType: ForYouBannerType,
    val onBannerAction: OneArgAction,
    val onBannerDismiss: NoArgAction,
) : ComposableBlock3 {

    @Composable
    override fun invoke() {
        // Arguments go by position, so this order must match EventViewContent's parameters;
        // onRefresh, onLoadMore and onRetry share a type, so swapping them would still compile.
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
