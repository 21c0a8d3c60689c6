/*
 * Holds the state of the about-me editing screen and starts its network calls. The view writes the
 * text through setAboutMe, then calls validateText. The check result and the later profile update
 * are handled by separate callable classes, which write straight into mutableUiState, so that
 * field must stay reachable to them.
 */
package org.zenmetix.mobile.ui.components.main.content.profile.privateprofile.editing.about

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import analytics.Analytics
import app.ui.DataSource
import app.usecase.ProfileUseCase
import app.validation.Validator
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import org.zenmetix.mobile.ui.components.main.content.profile.privateprofile.editing.about.state.ProfileEditingAboutMeUiState

class ProfileEditingAboutMeViewModel(
    private val dataSource: DataSource,
    val validator: Validator,
    val profileUseCase: ProfileUseCase
) : ViewModel() {
    val mutableUiState = MutableStateFlow(ProfileEditingAboutMeUiState())
    val uiState: StateFlow<ProfileEditingAboutMeUiState> = mutableUiState.asStateFlow()

    init {
        mutableUiState.update {
            // Seeds the field from the cached profile; with no profile or no about-me text, the
            // field starts empty.
            it.copy(aboutMe = Analytics.userProfile?.aboutMe ?: "")
        }
    }

    /** Takes the typed text; a new text clears the previous refusal message. */
    fun setAboutMe(text: String) {
        mutableUiState.update { it.copy(aboutMe = text, aboutMeError = "") }
    }

    /** Closes the error view; the view then repeats the failed call. */
    fun clearGeneralError() {
        mutableUiState.update { it.copy(isGeneralError = false) }
    }

    fun validateText() {
        // Each call checks the text held at that moment and starts a new collection in
        // viewModelScope, which ends when the ViewModel is cleared.
        dataSource.checkText(
            uiState.value.aboutMe
        ).onEach { result ->
            ValidateTextCollector(viewModel = this)(result)
        }.launchIn(viewModelScope)
    }
}
