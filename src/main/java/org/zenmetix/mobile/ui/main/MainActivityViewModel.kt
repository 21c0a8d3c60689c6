/*
 * Backs the main activity by exposing toolbar, idle and offline state flows and by running one-off
 * jobs in viewModelScope. These jobs load the mobile configuration, register the Firebase
 * messaging token, mark notifications as seen, put the profile into Analytics and log out. Each
 * job collects its flow once and acts only on success results. isFirebaseTokenSaved and
 * isNoInternetViewVisible are plain mutable fields that callers can read after the jobs have set
 * them.
 */
package org.zenmetix.mobile.ui.main

import app.AppDataSource
import app.domain.UserAgreementRepository as PushDataSource
import app.eventfilter.IdleState as UserInactiveDataSource
import app.notification.NotificationType2
import app.usecase.NotificationManageUseCase as FirebaseTokenRepository
import app.usecase.NotificationSeenRequest
import app.usecase.NotificationUseCase
import analytics.Analytics
import resource.onSuccess

import com.google.firebase.messaging.FirebaseMessaging

import session.LocalSessionConfiguration

import app.usecase.ProfileUseCase

import kotlinx.coroutines.flow.MutableStateFlow

import app.preferences.SessionRepository

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await

import org.zenmetix.mobile.ui.common.errors.connection.NoInternetErrorDataSource
import org.zenmetix.mobile.ui.components.main.toolbar.datasource.ToolbarDataSource

class MainActivityViewModel(
    private val sessionRepository: SessionRepository,
    private val noInternetErrorDataSource: NoInternetErrorDataSource,
    toolbarDataSource: ToolbarDataSource,
    private val userInactiveDataSource: UserInactiveDataSource,
    private val firebaseTokenRepository: FirebaseTokenRepository,
    private val pushDataSource: PushDataSource,
    private val localSessionConfiguration: LocalSessionConfiguration,
    private val notificationUseCase: NotificationUseCase,
    private val profileUseCase: ProfileUseCase,
    private val appDataSource: AppDataSource
) : ViewModel() {

    val toolbarVisibilityFlow = toolbarDataSource.toolbarState
    /**
     * Exposed as a mutable flow, so callers can emit into it, as logOut does.
     */
    val userInactiveFlow: MutableStateFlow<Boolean> = userInactiveDataSource.idle
    var isNoInternetViewVisible: Boolean = false
    var isFirebaseTokenSaved = false

    fun fetchMobileConfiguration() {
        // onSuccess passes the data to setMobileConfiguration, and the flow stays collected in
        // viewModelScope until the view model is cleared.
        pushDataSource.getMobileConfiguration()
            .onEach { it.onSuccess(localSessionConfiguration::setMobileConfiguration) }
            .launchIn(viewModelScope)
    }

    fun updateFirebaseToken() {
        viewModelScope.launch {
            try {
                val token = FirebaseMessaging.getInstance().token.await()
                // The updateToken flow is launched separately and not awaited, so the flag turns
                // true once the request starts, not when it finishes; a null token makes !! throw
                // into the catch, leaving the flag false.
                firebaseTokenRepository.updateToken(token!!).launchIn(viewModelScope)
                isFirebaseTokenSaved = true
            } catch (e: Exception) {
                // Errors are ignored
            }
        }
    }

    fun updateIsSeen() {
        viewModelScope.launch {
            notificationUseCase.updateIsSeenAllNotification(NotificationSeenRequest(NotificationType2.NOTIFICATION))
                .onEach { }
                .collect()
        }
    }

    fun updateUserProfile() {
        viewModelScope.launch {
            profileUseCase.getProfile()
                .onEach { it.onSuccess { profile -> Analytics.userProfile = profile } }
                .collect()
        }
    }

    fun logOut() {
        viewModelScope.launch {
            sessionRepository.logOut()
            // Runs only after logOut returns, then sets the idle flow back to false.
            userInactiveDataSource.idle.emit(false)
        }
    }

    fun setVisibilityNoInternetConnectionView(visibility: Boolean) {
        // The field and the offline flow are both set on the IO dispatcher, so the field changes
        // after this call returns, not at once.
        viewModelScope.launch(Dispatchers.IO) {
            isNoInternetViewVisible = visibility
            noInternetErrorDataSource.offlineState.emit(visibility)
        }
    }
}
