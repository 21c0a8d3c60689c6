/*
 * Holds the notification tab's screen state as one immutable data class; its defaults describe the
 * first load: page 1, the All chip, loading on, an empty list and no bottom sheet open.
 */
package org.zenmetix.mobile.ui.components.main.content.home.notificationcenter.notificationtab.state

import app.notification.NotificationItemModel
import org.zenmetix.mobile.ui.components.main.content.home.notificationcenter.home.state.BottomSheetViewTypeState
import org.zenmetix.mobile.ui.components.main.content.home.notificationcenter.notificationtab.NotificationPageType

/**
 * Every field has a default, so an instance builds with no arguments, and data class copy changes
 * single fields.
 */
data class NotificationTabUiState(
    val chooseChipsType : NotificationPageType = NotificationPageType.All,
    val notificationPageNumber : Int = 1,
    val showBanner : Boolean = false,
    val loadNextPage : Boolean = false,
    val isLoading : Boolean = true,
    val listNotifications: List<NotificationItemModel> = listOf(),
    val isNextPage : Boolean = false,
    val scrollToTop : Boolean = false,
    val openBottomSheet : BottomSheetViewTypeState? = null,
    val showToast : Boolean = false,
    val refreshCounter: Boolean = false,
    val isRefreshing: Boolean = false,
)
