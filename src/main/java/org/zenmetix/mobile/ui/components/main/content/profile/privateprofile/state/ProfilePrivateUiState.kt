package org.zenmetix.mobile.ui.components.main.content.profile.privateprofile.state

import app.profile.Interest
import app.profile.UserProfile
import app.social.SocialItemModel

/**
 * State of the own-profile screen: the loaded profile with its interests and social links, the
 * loading and error flags with the call to retry, the blocked-account sheet and whether the
 * about-me text is shown shortened.
 */
data class ProfilePrivateUiState(
    val isLoading: Boolean = false,
    val isGeneralError: Boolean = false,
    val lastSendToApi: () -> Unit = {},
    val userProfile: UserProfile? = null,
    val interestItems: List<Interest>? = null,
    val socialItems: List<SocialItemModel>? = null,
    val isShowBottomSheet: Boolean = false,
    val showShortText: Boolean = true,
)
