/*
 * Holds the state of the psychologist profile screen. When it is created, it reads the
 * psychologist id from the saved state and starts collecting the detail use case's flow. It folds
 * each emitted resource into one StateFlow that the UI observes. The same state also carries the
 * flag that shows or hides the full-size avatar dialog.
 */
package org.zenmetix.mobile.ui.components.main.content.home.menu.psychologist.profil

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import org.zenmetix.mobile.ui.components.main.content.home.menu.psychologist.profil.state.PsychologistProfileUiState
import resource.AvatarResult
import resource.ErrorResource
import resource.Loading
import app.usecase.PsychologistDetailUseCase

class PsychologistProfileViewModel(
    savedStateHandle: SavedStateHandle,
    private val repository: PsychologistDetailUseCase
) : ViewModel() {

    private val uiState = MutableStateFlow(PsychologistProfileUiState())
    val state: StateFlow<PsychologistProfileUiState> = uiState.asStateFlow()

    /**
     * checkNotNull throws IllegalStateException during construction if the saved state has no
     * psychologistId entry.
     */
    private val psychologistId: Int = checkNotNull(savedStateHandle["psychologistId"])

    init {
        getPsychologistProfile()
    }

    /**
     * Each call starts a new collection in viewModelScope, which is cancelled when the ViewModel
     * is cleared. On error, lastSendToApi stores this method so the UI can retry, and the last
     * loaded profile model is kept. Loading changes only isLoading.
     */
    private fun getPsychologistProfile() {
        repository.execute(
            psychologistId = psychologistId.toString()
        ).onEach { avatarResource ->
            when (avatarResource) {
                is ErrorResource -> uiState.update {
                    it.copy(
                        isLoading = false,
                        isGeneralError = true,
                        lastSendToApi = { getPsychologistProfile() }
                    )
                }

                is Loading -> uiState.update {
                    it.copy(isLoading = true)
                }

                is AvatarResult -> uiState.update {
                    it.copy(
                        isLoading = false,
                        isGeneralError = false,
                        psychologistProfileModel = avatarResource.data
                    )
                }
            }
        }
            .launchIn(viewModelScope)
    }

    /** Shows the avatar in full size. */
    fun showAvatarPreviewDialog() = uiState.update { it.copy(isShowAvatarPreviewDialog = true) }

    /** Closes the full-size avatar. */
    fun hideAvatarPreviewDialog() = uiState.update { it.copy(isShowAvatarPreviewDialog = false) }
}
