package org.zenmetix.mobile.ui.components.main.content.profile.publicprofile.state

import app.profile.Interest
import app.profile.UserProfile
import app.social.SocialItemModel

import db.UserRole

/**
 * Class to manage screen state
 *
 * @param isLoading - state to be shown if data is loading,
 * @param isGeneralError - state to be shown if data cannot be fetched,
 * @param lastSendToApi - state for callback to called last of fetching a data from API,
 * @param userProfile - profile of user seen for logged user
 */
data class ProfilePublicUiState(
    val isLoading: Boolean = false,
    val isSchoolProfile: Boolean = false,
    val isGeneralError: Boolean = false,
    val lastSendToApi: () -> Unit = {},
    val socialItems: List<SocialItemModel> = emptyList(),
    val userProfile: UserProfile? = null,
    val interestItems: List<Interest> = emptyList(),
    val isShowBottomSheet: Boolean = false,
    val isBlockSendGreeting: Boolean = false,
    val bottomSheetViewTypeState: BottomSheetViewTypeState = BottomSheetViewTypeState.HIGH_FIVE_VIEW,
    val description: String? = null,
    val greetingSent: Boolean = false,
    val greetingReceived: Boolean = false,
    val showShortText: Boolean = true,
    val isReportByCurrentUser: Boolean = false,
    val currentUserProfile: UserRole? = null,
    val isGreetingAvailable: Boolean = true,
    val canCreateEvents: Boolean = false,
)
