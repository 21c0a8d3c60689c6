package org.zenmetix.mobile.ui.components.regulations.acceptance

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.profile.UserProfileUpdateModel
import app.usecase.ProfileUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

class RegulationsAcceptanceViewModel(val repository: ProfileUseCase) : ViewModel() {
    val uiStateFlow = MutableStateFlow(RegulationsAcceptanceUiState())

    // Must come after the flow is assigned, because uiState is built from uiStateFlow.
    val uiState = uiStateFlow.asStateFlow()

    fun onClickCheckbox() {
        uiStateFlow.update { it.copy(isAcceptanceChecked = !it.isAcceptanceChecked) }
    }

    /** Saves the acceptance of the current regulations to the profile on the server. */
    fun updateUserProfile(isAccepted: Boolean) {
        repository.updateProfile(UserProfileUpdateModel(mobileAgreement = isAccepted), false)
            .onEach(RegulationsAcceptanceUpdateUserProfileAction(this))
            .launchIn(viewModelScope)
    }
}
