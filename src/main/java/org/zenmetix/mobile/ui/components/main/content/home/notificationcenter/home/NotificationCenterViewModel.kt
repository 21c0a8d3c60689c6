package org.zenmetix.mobile.ui.components.main.content.home.notificationcenter.home

import analytics.Analytics
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import counters.UnreadCounters
import app.consent.RemoteDataSource as ViewModelDependency
import app.dashboard.DashboardModel
import app.notification.UpdateIsSeenNotificationModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.zenmetix.mobile.ui.components.main.content.home.notificationcenter.home.state.NotificationCenterChipsTypeUiState
import org.zenmetix.mobile.ui.components.main.content.home.notificationcenter.home.state.NotificationCenterUiState
import app.dashboard.DashboardRepository as NotificationRepository
import resource.AvatarResult
import resource.ErrorResource
import resource.Loading
import app.usecase.NotificationManageUseCase
import app.usecase.SessionRoleUseCase
import db.UserRole

class NotificationCenterViewModel(
	savedStateHandle: SavedStateHandle,
	private val notificationRepository: NotificationRepository,
	private val messagesRepository: NotificationManageUseCase,
	dependency: ViewModelDependency,
	sessionRoleUseCase: SessionRoleUseCase,
) : ViewModel() {
	/**
	 * checkNotNull throws IllegalStateException when the argument is absent, so the screen must
	 * always be opened with both flags set.
	 */
	val openedFromPushNotification = checkNotNull(savedStateHandle.get<Boolean>("openedFromPushNotification"))
	val openIntercomRequested = checkNotNull(savedStateHandle.get<Boolean>("openIntercom"))
	private val mutableUiState = MutableStateFlow(NotificationCenterUiState())
	val readOnlyUiState: StateFlow<NotificationCenterUiState> = mutableUiState.asStateFlow()


	init {
		mutableUiState.update {
			it.copy(
				chooseChipsType =
					if (sessionRoleUseCase.resolveRoleKind() == UserRole.employee) {
						NotificationCenterChipsTypeUiState.NOTIFICATION
					} else if (openedFromPushNotification) {
						NotificationCenterChipsTypeUiState.NOTIFICATION
					} else if (openIntercomRequested) {
						NotificationCenterChipsTypeUiState.NOTIFICATION
					} else if (UnreadCounters.unreadMessages > 0) {
						NotificationCenterChipsTypeUiState.NEWS
					} else {
						NotificationCenterChipsTypeUiState.NOTIFICATION
					},
				unreadMessages = UnreadCounters.unreadMessages,
				unreadNotifications = UnreadCounters.unreadNotifications,
				openIntercom = openIntercomRequested,
			)
		}
	}

	fun selectChipsType(chooseChipsType: NotificationCenterChipsTypeUiState) {
		when (chooseChipsType) {
			NotificationCenterChipsTypeUiState.NOTIFICATION -> Analytics.logEvent("tab_notifications")
			// The NEWS chip is logged as "tab_messages".
			NotificationCenterChipsTypeUiState.NEWS -> Analytics.logEvent("tab_messages")
		}
		mutableUiState.update {
			it.copy(
				chooseChipsType = chooseChipsType,
			)
		}
	}

	/**
	 * An already seen item sends no request and only runs onResponseCallback.
	 */
	fun updateIsSeen(id: Long, isSeen: Boolean, onResponseCallback: () -> Unit, refreshList: (Long) -> Unit) {
		if (!isSeen) {
			// Each call starts a new collection that is cancelled when the ViewModel is cleared.
			messagesRepository.updateIsSeen(id).onEach { response ->
				when (response) {
					is ErrorResource -> {
						// A 404 shows the error state; any other error stores a retry that repeats
						// this exact call.
						if (response.code == 404) {
							mutableUiState.update {
								it.copy(
									isEventNotFoundError = true,
								)
							}
						} else {
							// Repeats the same request when the user retries
							val tryAgainCallback = {
								updateIsSeen(id, isSeen, onResponseCallback, refreshList)
							}
							mutableUiState.update {
								it.copy(
									lastSendToApi = tryAgainCallback,
									isLoading = true,
								)
							}
						}
					}

					is Loading -> Unit

					is AvatarResult<*> -> {
						val counters = response.data as UpdateIsSeenNotificationModel
						UnreadCounters.unreadMessages = counters.unreadMessages
						UnreadCounters.unreadNotifications = counters.unreadNotifications
						// Both counters are replaced with the server's values, not decremented
						// locally.
						mutableUiState.update {
							it.copy(
								unreadMessages = counters.unreadMessages,
								unreadNotifications = counters.unreadNotifications,
							)
						}
						// Dispatchers.Main posts instead of running inline, so this callback may
						// run after refreshList.
						viewModelScope.launch(Dispatchers.Main) {
							onResponseCallback()
						}
						refreshList(id)
					}
				}
			}.launchIn(viewModelScope)
		} else {
			viewModelScope.launch(Dispatchers.Main) {
				onResponseCallback()
			}
		}
	}

	/**
	 * true until the counters have been asked of the server once by this view model.
	 */
	var canRefreshCounters = true
		private set

	/**
	 * Loads the unread counters again from the server (they come with the dashboard) and shows
	 * them.
	 */
	fun refreshCounters() {
		canRefreshCounters = false
		notificationRepository.getDashboard().onEach { response ->
			if (response is AvatarResult<*>) {
				val dashboard = response.data as DashboardModel
				UnreadCounters.unreadMessages = dashboard.unreadMessages
				UnreadCounters.unreadNotifications = dashboard.unreadNotifications
				refreshCountersLocal()
			}
		}.launchIn(viewModelScope)
	}

	/**
	 * Shows the counters last stored in UnreadCounters, without asking the server.
	 */
	fun refreshCountersLocal() {
		mutableUiState.update {
			it.copy(
				unreadMessages = UnreadCounters.unreadMessages,
				unreadNotifications = UnreadCounters.unreadNotifications,
			)
		}
	}

	fun hideIntercom() {
		mutableUiState.update { it.copy(openIntercom = false) }
	}

	fun clearEventNotFoundError() {
		mutableUiState.update { it.copy(isEventNotFoundError = false) }
	}

	fun showToast(isVisible: Boolean) {
		mutableUiState.update { it.copy(showToast = isVisible) }
	}

}
