/*
 * Drives the home screen: getUserProfile is the entry point, and it passes the loaded profile
 * through a series of gates. These are a push-permission prompt, employee statement verification,
 * the mobile regulations and the two agreements. Only a profile that passes them all is stored in
 * Analytics.userProfile, sends any pending push token and loads the dashboard, which in turn
 * starts the app version check. Each result is folded into one HomeUiState through copy inside
 * update, so a write changes only its own fields. Failures set isGeneralError and keep a lambda
 * that repeats the failed call. Besides the state flow, the code also writes process-wide holders:
 * Analytics.userProfile, UnreadCounters and PushTokenHolder.token.
 */
package org.zenmetix.mobile.ui.components.main.content.home

import android.os.Build
import androidx.core.content.edit
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.eventfilter.IdleState
import app.usecase.NotificationManageUseCase
import app.usecase.ProfileUseCase
import app.usecase.SessionRoleUseCase
import app.usecase.SettingsWriteUseCase
import db.UserRole
import java.time.DayOfWeek
import java.time.LocalDate
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.zenmetix.mobile.ui.common.errors.connection.NoInternetErrorDataSource
import org.zenmetix.mobile.ui.components.main.content.home.state.HomeUiState
import org.zenmetix.mobile.ui.components.main.content.home.state.PushPermissionState
import org.zenmetix.mobile.ui.components.main.content.home.state.TypeShowDialog
import analytics.Analytics
import app.preferences.SessionRepository
import app.preferences.SettingsRepository
import app.configuration.ConfigurationRepository as UpdateApiRepository
import app.dashboard.DashboardRepository
import permission.NotificationPermissionChecker
import device.CurrentDevice as PushTokenHolder
import app.dashboard.DashboardModel
import app.profile.UserProfileModel
import counters.UnreadCounters
import resource.AvatarResult
import resource.ErrorResource
import resource.Loading as LoadingResource
import resource.Resource
import resource.onError
import resource.onSuccess
import welcome.WelcomeContent

/**
 * Two dependencies, accountRepository and noInternetErrorDataSource, are public vals; the rest are
 * used only inside this class.
 */
class HomeViewModel(
    private val updateApiRepository: UpdateApiRepository,
    private val dashboardRepository: DashboardRepository,
    private val notificationRepository: NotificationManageUseCase,
    val accountRepository: SettingsWriteUseCase,
    private val userProfileRepository: ProfileUseCase,
    private val roleRepository: SessionRoleUseCase,
    private val settingsRepository: SettingsRepository,
    val noInternetErrorDataSource: NoInternetErrorDataSource,
    private val userInactiveDataSource: IdleState,
    private val sessionRepository: SessionRepository,
    private val hasNotificationPermission: NotificationPermissionChecker,
) : ViewModel() {
    /**
     * Every write here goes through update with copy. This keeps concurrent collectors from
     * overwriting each other's fields.
     */
    val uiStateFlow = MutableStateFlow(HomeUiState())
    /**
     * A read-only view of uiStateFlow.
     */
    val uiState = uiStateFlow.asStateFlow()

    /**
     * The update screen flag mirrors the server answer. A second flow, for the Android version,
     * runs only when an update exists. isLoading is cleared on any successful answer, which is how
     * the loading state started by the dashboard ends.
     */
    private fun checkVersionApplication() {
        updateApiRepository.checkNewVersion()
            .onEach { result ->
                @Suppress("UNCHECKED_CAST")
                result as Resource<Boolean>
                result.onSuccess { newUpdate ->
                    uiStateFlow.update { state ->
                        state.copy(showNormalUpdateScreen = newUpdate)
                    }

                    if (newUpdate) {
                        // Each time, this launches a separate collection in viewModelScope that
                        // runs on its own, apart from the outer flow.
                        updateApiRepository.getAndroidVersion()
                            .onEach { versionResult ->
                                @Suppress("UNCHECKED_CAST")
                                versionResult as Resource<String>
                                versionResult.onSuccess { androidVersion ->
                                    // Versions are compared number by number. Comparing "2.8.0" with a
                                    // server value of "2.9.0", the second numbers give 8 < 9, so
                                    // forceUpdate is set.
                                    val forceUpdate = isOlderVersion("2.8.0", androidVersion)
                                    uiStateFlow.update { state ->
                                        state.copy(isActualVersionApplicationForceUpdate = !forceUpdate)
                                    }
                                }
                            }
                            .launchIn(viewModelScope)
                    }
                    // This runs in the same success block as the launch above, so loading ends
                    // before the version result arrives.
                    uiStateFlow.update { state ->
                        state.copy(isLoading = false)
                    }
                }
                result.onError {
                    // The retry repeats the whole check, not just the failed step.
                    updateUiState { checkVersionApplication() }
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * This is the shared error path for every request. The retry lambda is kept in lastSendToApi,
     * replacing any earlier one, so only the most recent failure can be retried.
     */
    private fun updateUiState(
        onRetry: () -> Unit,
    ) {
        uiStateFlow.update { state ->
            state.copy(isLoading = false, isGeneralError = true, lastSendToApi = onRetry)
        }
    }

    /**
     * Returns true only when current is strictly lower than server. Equal versions return false.
     */
    private fun isOlderVersion(current: String, server: String): Boolean {
        // Each part is trimmed and only its leading digits are kept, so "3b" reads as 3, and "rc"
        // or an empty part reads as 0.
        val a = current.split(".").map { it.trim().takeWhile { c -> c.isDigit() }.toLongOrNull() ?: 0L }
        val b = server.split(".").map { it.trim().takeWhile { c -> c.isDigit() }.toLongOrNull() ?: 0L }
        // The shorter list is padded with zeros, so "2.8" and "2.8.0" compare equal and the loop
        // falls through to false.
        for (i in 0 until maxOf(a.size, b.size)) {
            val x = a.getOrElse(i) { 0L }
            val y = b.getOrElse(i) { 0L }
            // The first differing part decides, and numbers compare as numbers, not text. "2.10"
            // against "2.9" gives 10 > 9, so the result is false.
            if (x != y) return x < y
        }
        return false
    }

    /**
     * The held token is cleared only on success. After a failure it stays, and it is sent again
     * the next time a profile load passes all its gates.
     */
    private fun updateFirebaseToken(token: String) {
        notificationRepository.updateToken(token)
            .onEach { result ->
                (result as? Resource<*>)?.onSuccess {
                    PushTokenHolder.token = null
                }
            }
            .launchIn(viewModelScope)
    }

    private fun getDashboard() {
        dashboardRepository.getDashboard()
            .onEach { result ->
                when (result) {
                    is ErrorResource -> {
                        // A failed dashboard load stores a retry of the dashboard request alone.
                        updateUiState { getDashboard() }
                    }

                    is LoadingResource -> {
                        uiStateFlow.update { state ->
                            state.copy(isLoading = true)
                        }
                    }

                    is AvatarResult<*> -> {
                        val currentParticipant = result.data as DashboardModel
                        val activeParticipant = Analytics.userProfile
                        // Events are shown only when Analytics.userProfile is set and
                        // active. Otherwise the blocked-profile flag and its sheet are raised
                        // instead.
                        val isActiveParticipant = activeParticipant != null &&
                            activeParticipant.isActiveUser
                        // isLoading is not touched here. It stays true until the version check
                        // below succeeds.
                        uiStateFlow.update { state ->
                            state.copy(
                                eventsShortItems = if (isActiveParticipant) currentParticipant.events.map { it.toCarouselItem() } else null,
                                welcomeContent = currentParticipant.welcomeContent.run { WelcomeContent(title, shortDescription, description) },
                                isBottomSheetVisible = !isActiveParticipant,
                                isBlockUser = !isActiveParticipant,
                                newsShortItems = currentParticipant.news,
                            )
                        }

                        // The unread counts shown by the notification centre come with the
                        // dashboard.
                        UnreadCounters.unreadMessages = currentParticipant.unreadMessages
                        UnreadCounters.unreadNotifications = currentParticipant.unreadNotifications

                        // Every successful dashboard emission starts a new version check.
                        checkVersionApplication()
                    }
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * The gates are checked in order, and the first one that applies stops this emission with
     * return@onEach. Only a profile that passes every gate reaches the dashboard load.
     */
    fun getUserProfile() {
        userProfileRepository.getProfile(null)
            .onEach { result ->
                when (result) {
                    is ErrorResource -> {
                        updateUiState { getUserProfile() }
                    }

                    is LoadingResource -> {
                        uiStateFlow.update { state ->
                            state.copy(isLoading = true)
                        }
                    }

                    is AvatarResult<*> -> {
                        val profile = result.data as UserProfileModel
                        // DATE_ASK holds the date of the last check as LocalDate text, in
                        // yyyy-MM-dd form. It is rewritten on the first check of each day while
                        // permission is missing, whether or not a prompt then follows.
                        val pendingPermissionState = if (!hasNotificationPermission.isGranted()) {
                            val dateApp = sessionRepository.preferences.getString("DATE_ASK", "") ?: ""
                            val today = LocalDate.now()
                            if (dateApp != today.toString()) {
                                sessionRepository.preferences.edit {
                                    putString("DATE_ASK", LocalDate.now().toString())
                                }
                                // On Android 13 or later, the first check ever (blank date) gives
                                // PushPermissionState(true). After that, only the first check on a
                                // Monday gives PushPermissionState(false). On older Android no
                                // prompt is produced, but the date is still recorded.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && (dateApp.isBlank() || today.dayOfWeek == DayOfWeek.MONDAY)) {
                                    PushPermissionState(dateApp.isBlank())
                                } else {
                                    null
                                }
                            } else {
                                null
                            }
                        } else {
                            null
                        }

                        // While a prompt is pending, this pass stops here. Analytics.userProfile
                        // is not set and the dashboard is not loaded.
                        if (pendingPermissionState != null) {
                            uiStateFlow.update { state ->
                                state.copy(
                                    askPermission = pendingPermissionState,
                                )
                            }
                            return@onEach
                        }

                        val userRole = roleRepository.resolveRoleKind()

                        // "!= true" treats a null allStatementsVerified the same as false. The
                        // profile is stored before the verification screen is requested.
                        if (userRole == UserRole.employee && profile.allStatementsVerified != true) {
                            Analytics.userProfile = profile
                            uiStateFlow.update { state ->
                                state.copy(showEmployeeKrkVerification = true)
                            }
                            return@onEach
                        }

                        if (!profile.mobileAgreementUpToDate) {
                            uiStateFlow.update { state ->
                                state.copy(showMobileRegulations = true)
                            }
                            return@onEach
                        }

                        // Both agreements are needed to continue. Otherwise the idle signal is
                        // raised instead.
                        if (profile.mobileAgreement && profile.privacyPolicyAgreement) {
                            Analytics.userProfile = profile

                            if (roleRepository.resolveRoleKind() == UserRole.employee && profile.allStatementsVerified == false) {
                                val pref = settingsRepository.preferences
                                pref.edit {
                                    // Resetting the counter makes the feedback count below start
                                    // again from zero for this case.
                                    putInt("APP_OPEN_COUNTER", 0)
                                }
                            } else {
                                // The counter is only read here; nothing in this class increments
                                // it.
                                val user = profile
                                val pref = settingsRepository.preferences
                                // Triggered once the app has been opened at least three times without a feedback status
                                if (user.feedbackStatus == null && pref.getInt("APP_OPEN_COUNTER", 0) >= 3) {
                                    uiStateFlow.update { state ->
                                        state.copy(
                                            showAppFeedbackScreen = true,
                                        )
                                    }
                                }
                            }

                            // A token is sent only when PushTokenHolder still holds one, that is,
                            // one not yet acknowledged by a successful update.
                            PushTokenHolder.token?.let { token ->
                                updateFirebaseToken(token)
                            }
                            // Analytics.userProfile was set just above, so the dashboard's
                            // active-participant check sees this profile.
                            getDashboard()
                            // Employees always get AddEvent. For other roles a missing
                            // PSYCHOLOGIST key counts as true, so the psychologist dialog is the
                            // default until the flag is stored as false.
                            val typeShowDialog = if (roleRepository.resolveRoleKind() == UserRole.employee) {
                                TypeShowDialog.AddEvent
                            } else if (settingsRepository.preferences.getBoolean("PSYCHOLOGIST", true)) {
                                // Shown until closed for good (ClosePsychologistDialogAction).
                                TypeShowDialog.PsychologistDialog
                            } else {
                                TypeShowDialog.NewIdeas
                            }
                            uiStateFlow.update { state ->
                                state.copy(
                                    typeShowDialog = typeShowDialog,
                                )
                            }
                        } else {
                            // emit suspends, so it runs in its own coroutine rather than inside
                            // the flow callback.
                            viewModelScope.launch {
                                userInactiveDataSource.idle.emit(true)
                            }
                        }
                    }
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * Only the sheet is hidden; isBlockUser stays set.
     */
    fun hideBottomSheet() {
        uiStateFlow.update { state ->
            state.copy(isBottomSheetVisible = false)
        }
    }

    /**
     * If the agreement is still out of date, the next profile load raises the flag again.
     */
    fun clearShowMobileRegulations() {
        uiStateFlow.update { state ->
            state.copy(showMobileRegulations = false)
        }
    }

}
