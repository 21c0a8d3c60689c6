package org.zenmetix.mobile.ui.components.main.content.home.notificationcenter.notificationtab

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.notification.NotificationPagingResult
import app.notification.NotificationType2
import app.usecase.NotificationManageUseCase
import app.usecase.NotificationQuery
import app.usecase.NotificationUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import org.zenmetix.mobile.ui.components.main.content.home.notificationcenter.home.state.BottomSheetViewTypeState
import org.zenmetix.mobile.ui.components.main.content.home.notificationcenter.notificationtab.state.NotificationTabUiState
import permission.PushPermissionChecker
import resource.AvatarResult
import resource.ErrorResource
import resource.Loading

/**
 * The notifications tab of the notification centre: pages of the user's notifications (type
 * NOTIFICATION), filtered by the selected chip, and "mark all as seen". The actions live in the
 * handler classes of this package; this class holds their state.
 */
class NotificationTabViewModel(
    val pageRepository: NotificationManageUseCase,
    val notificationUseCase: NotificationUseCase,
    val pushPermissionChecker: PushPermissionChecker,
) : ViewModel() {

    val mutableUiState = MutableStateFlow(NotificationTabUiState())

    /** The same flow as mutableUiState; the handlers update it under this name. */
    val uiState: MutableStateFlow<NotificationTabUiState>
        get() = mutableUiState

    val uiStateFlow: StateFlow<NotificationTabUiState> = mutableUiState.asStateFlow()

    /** Set by InitialLoad before the first refresh, so that refresh starts only once. */
    var isLoading = false

    fun loadNextPage() = LoadMoreHandler(this).invoke()

    fun onClickChips(chooseType: NotificationPageType) = FilterChipsHandler(this).invoke(chooseType)

    fun clearScroll() {
        mutableUiState.update { it.copy(scrollToTop = false) }
    }

    fun visibilityBottomSheet(state: BottomSheetViewTypeState?) {
        mutableUiState.update { it.copy(openBottomSheet = state) }
    }

    fun setBottomSheetState(state: BottomSheetViewTypeState) = visibilityBottomSheet(state)

    fun updateIsSeenAllNotification() = MarkAllSeenHandler(this).invoke()

    /**
     * Loads the page the state points at, for the selected chip. With [preserveState] the page
     * replaces the list shown; otherwise it is added after it, as paging and a chip change (which
     * empties the list first) need.
     */
    fun refreshList(preserveState: Boolean) {
        val state = uiStateFlow.value
        val query = NotificationQuery(
            pageNumber = state.notificationPageNumber,
            notificationType = NotificationType2.NOTIFICATION,
            priority = null,
            isSeen = if (state.chooseChipsType == NotificationPageType.Unread) false else null,
        )
        pageRepository.loadNotificationPage(query)
            .onEach { result ->
                when (result) {
                    is AvatarResult<*> -> {
                        val page = result.data as NotificationPagingResult
                        mutableUiState.update {
                            it.copy(
                                listNotifications = if (preserveState) page.list else it.listNotifications + page.list,
                                isNextPage = page.isNextPage,
                                isLoading = false,
                                loadNextPage = false,
                                showBanner = !pushPermissionChecker.isPermissionGranted(),
                            )
                        }
                    }

                    is ErrorResource -> StopLoadingHandler(this).invoke()

                    is Loading -> Unit
                }
            }
            .launchIn(viewModelScope)
    }
}
