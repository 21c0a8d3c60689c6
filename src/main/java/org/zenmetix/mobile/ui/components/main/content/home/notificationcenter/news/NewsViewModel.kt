package org.zenmetix.mobile.ui.components.main.content.home.notificationcenter.news

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import counters.UnreadCounters
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import app.notification.NotificationPagingResult
import app.notification.NotificationPriority
import app.notification.NotificationType2 as NotificationType
import app.notification.UpdateIsSeenAllNotificationModel
import org.zenmetix.mobile.ui.components.main.content.home.notificationcenter.home.state.BottomSheetViewTypeState
import permission.PushPermissionChecker
import resource.AvatarResult
import resource.ErrorResource
import resource.Loading
import resource.Resource
import resource.onError
import resource.onSuccess
import app.usecase.NotificationSeenRequest
import app.usecase.NotificationManageUseCase
import app.usecase.NotificationQuery
import app.usecase.NotificationUseCase

class NewsViewModel(
    private val newsUseCase: NotificationManageUseCase,
    private val notificationUseCase: NotificationUseCase,
    val isPushPermissionGranted: PushPermissionChecker,
) : ViewModel() {

    var isPageLoading = false
    /**
     * Outside code can write to uiState directly. Observers should collect uiStateHolder, which is
     * a read-only view of the same flow.
     */
    val uiState: MutableStateFlow<NewsUiState> = MutableStateFlow(NewsUiState())
    val uiStateHolder: StateFlow<NewsUiState> = uiState.asStateFlow()

    fun setBottomSheetState(state: BottomSheetViewTypeState?) {
        uiState.update { it.copy(openBottomSheet = state) }
    }

    fun clearScroll() {
        uiState.update { it.copy(scrollToTop = false) }
    }

    fun resetState() {
        uiState.update { it.copy(isGeneralError = false) }
    }

    fun getPage(isRefresh: Boolean) {
        // This reset must happen before the query is built, because the query reads pageNumber
        // from state. A refresh therefore always asks for page 1 and starts from an empty list.
        if (isRefresh) uiState.update {
            it.copy(
                items = emptyList(),
                isLoading = true,
                isBannerVisible = !isPushPermissionGranted(),
                pageNumber = 1,
            )
        }

        val query = NotificationQuery(
            pageNumber = uiStateHolder.value.pageNumber,
            notificationType = NotificationType.MESSAGE,
            priority = null,
            isSeen = null,
        ).run {
            // Only one filter applies at a time. All leaves isSeen and priority null, Unread sets
            // only isSeen=false, and Important sets only priority HIGH.
            when (uiStateHolder.value.filterType) {
                NotificationNewsFilterType.All -> this
                NotificationNewsFilterType.Unread -> copy(isSeen = false)
                NotificationNewsFilterType.Important -> copy(priority = NotificationPriority.HIGH)
            }
        }

        val result = newsUseCase.loadNotificationPage(query)
            .onEach { result ->
                when (result) {
                    is ErrorResource -> {
                        uiState.update { state ->
                            state.copy(
                                isLoading = false,
                                isGeneralError = true,
                            )
                        }
                    }

                    is Loading -> {
                        Unit
                    }

                    is AvatarResult<*> -> {
                        // New items are appended to whatever list is held when the page arrives.
                        // For example, 20 held plus 20 received gives 40. Only the refresh reset
                        // clears the list.
                        val page = result.data as NotificationPagingResult
                        val allItems = uiStateHolder.value.items + page.list
                        uiState.update { state ->
                            state.copy(
                                items = allItems,
                                isLoading = false,
                                isItemsLoading = false,
                                isNextPageAvailable = page.isNextPage
                            )
                        }
                    }

                }
            }

        result.launchIn(viewModelScope)
    }

    fun updateIsSeenAllNotification() {
        notificationUseCase.updateIsSeenAllNotification(NotificationSeenRequest(NotificationType.MESSAGE))
            .onEach { result ->
                @Suppress("UNCHECKED_CAST")
                result as Resource<UpdateIsSeenAllNotificationModel>
                result.onSuccess(::onSuccess)
                result.onError { }
            }
            .launchIn(viewModelScope)
    }

    private fun onSuccess(model: UpdateIsSeenAllNotificationModel) {
        // Reloads from page 1 so the list shows the items now marked seen. The shared counters
        // take their values from the returned model, not from the list.
        getPage(isRefresh = true)
        UnreadCounters.unreadMessages = model.unreadMessagesCount
        UnreadCounters.unreadNotifications = model.unreadNotificationsCount
        uiState.update { it.copy(refreshCounter = true) }
    }

}
