/*
 * Sends a report for the profile whose id comes from saved state, and exposes the progress as a
 * StateFlow of ReportingProfileUiState. reportUser calls the use case and collects the returned
 * flow in viewModelScope, turning each emitted resource into a state update. Loading sets
 * isLoading and clears the error flag. An error clears loading, sets the error flag and stores a
 * retry lambda. AvatarResult marks the report as a success. Each call starts its own collection,
 * and every collection ends when the ViewModel is cleared.
 */
package org.zenmetix.mobile.ui.components.main.content.profile.publicprofile.reporting.reportingview

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.usecase.ProfileUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import org.zenmetix.mobile.ui.components.main.content.profile.publicprofile.reporting.reportingview.state.ReportingProfileUiState
import resource.AvatarResult
import resource.ErrorResource
import resource.Loading as LoadingResource

class ReportProfileViewModel(
    private val repository: ProfileUseCase,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    private val _uiState = MutableStateFlow(ReportingProfileUiState())

    val uiState = _uiState.asStateFlow()

    /**
     * userId is read during construction, and a missing "userId" entry throws, so the ViewModel
     * cannot be built without one.
     */
    val userId: Long = savedStateHandle.get<Long>("userId")
        ?: throw IllegalStateException("Required value was null.")

    fun reportUser(
        description: String
    ) {
        // The use case is called like a function and returns a flow, which is collected here.
        repository(
            userId,
            description
        ).onEach {
            when(it) {
                is LoadingResource -> {
                    _uiState.update { oldState ->
                        oldState.copy(
                            isLoading = true,
                            isGeneralError = false
                        )
                    }
                }
                is ErrorResource -> {
                    // The stored retry captures the same description, so calling lastSendToApi
                    // sends the identical report again through a fresh collection.
                    _uiState.update {
                        it.copy(
                            isLoading = false,
                            isGeneralError = true,
                            lastSendToApi = {
                                reportUser(description)
                            }
                        )
                    }
                }
                is AvatarResult -> {
                    // Only isReportSuccess changes in this update, and every other field keeps its
                    // previous value.
                    _uiState.update {
                        it.copy(
                            isReportSuccess = true
                        )
                    }
                }
            }
        }.launchIn(viewModelScope)
    }
}
