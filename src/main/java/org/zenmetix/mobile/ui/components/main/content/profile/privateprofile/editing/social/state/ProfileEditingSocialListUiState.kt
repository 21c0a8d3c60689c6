package org.zenmetix.mobile.ui.components.main.content.profile.privateprofile.editing.social.state

import app.social.SocialItemModel

/**
 * The social links section of profile editing: the five networks with the user's addresses, and
 * the save that failed (to repeat it).
 */
data class ProfileEditingSocialListUiState(
    val isLoading: Boolean = false,
    val socialItems: List<SocialItemModel> = emptyList(),
    val lastSendToApi: () -> Unit = {},
)
