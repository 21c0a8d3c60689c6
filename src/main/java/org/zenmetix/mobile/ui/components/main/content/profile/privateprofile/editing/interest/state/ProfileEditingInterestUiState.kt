/*
 * Holds the interest editing screen's state: loading and error flags, the interest list, a
 * lastSendToApi callback that does nothing by default, and a sendCorrect flag.
 */
package org.zenmetix.mobile.ui.components.main.content.profile.privateprofile.editing.interest.state

import interest.EditingInterestModel

data class ProfileEditingInterestUiState(
    val isLoading: Boolean = false,
    val interestItems: List<EditingInterestModel> = listOf(),
    val isGeneralError: Boolean = false,
    val lastSendToApi: () -> Unit = {},
    val sendCorrect: Boolean = false
)
