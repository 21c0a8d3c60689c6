/*
 * Drives the parent learning-progress children screen. When created, it observes whether the user
 * is a parent. Only for a parent does it then observe a filtered children list, and it folds both
 * streams into one state flow. It keeps two jobs so that a new parent emission or a retry cancels
 * the earlier collections before starting new ones. A failure in either stream sets the error flag
 * and stores the loader itself as the retry action.
 */
package org.zenmetix.mobile.ui.components.main.content.home.menu.learningprogress.parent

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.usecase.ChildrenUseCase2 as ChildrenUseCase
import repository.LearningProgressRepository as EducationRepository
import resource.onError
import resource.onSuccess
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

class EducationProgressChooseChildrenViewModel(
    private val repository: EducationRepository,
    private val childrenSource: ChildrenUseCase,
) : ViewModel() {
    private val _uiState = MutableStateFlow(EducationProgressChooseChildrenUiState())
    val uiStateFlow: StateFlow<EducationProgressChooseChildrenUiState> =
        _uiState.asStateFlow()

    private var previewJob: Job? = null
    private var childrenJob: Job? = null

    init {
        getLearningProgressPreview()
    }

    private fun getLearningProgressPreview() {
        // Cancelling both jobs first means a retry through lastSendToApi replaces the running
        // collections instead of adding more collectors that update the same state.
        previewJob?.cancel()
        childrenJob?.cancel()
        previewJob = repository.observeIsParent()
            .onEach { result ->
                result.onSuccess { isLoggedInAsParent ->
                    _uiState.update {
                        // For example, isLoggedInAsParent = false gives showBlockView = true and
                        // isLoading = false, and true gives the reverse, with loading lasting
                        // until the children stream answers. The error flag is reset so that a
                        // retry clears an earlier failure.
                        it.copy(
                            showBlockView = !isLoggedInAsParent,
                            isLoading = isLoggedInAsParent,
                            isGeneralError = false,
                        )
                    }
                    childrenJob?.cancel()
                    // A non-parent gets no children collection, so children keeps whatever list it
                    // last held.
                    if (!isLoggedInAsParent) {
                        return@onSuccess
                    }
                    // Runs in viewModelScope, so it ends when the ViewModel is cleared. Each
                    // successful parent emission replaces the previous collection.
                    childrenJob = childrenSource.loadChildrenFiltered(null)
                        .onEach { childrenResult ->
                            childrenResult.onSuccess { children ->
                                _uiState.update {
                                    it.copy(
                                        isLoading = false,
                                        children = children,
                                    )
                                }
                            }
                            // A failure keeps the previous children list and offers a full reload
                            // that starts again from the parent check.
                            childrenResult.onError {
                                _uiState.update {
                                    it.copy(
                                        isLoading = false,
                                        isGeneralError = true,
                                        lastSendToApi = ::getLearningProgressPreview,
                                    )
                                }
                            }
                        }
                        .launchIn(viewModelScope)
                }
                result.onError {
                    _uiState.update {
                        it.copy(
                            isLoading = false,
                            isGeneralError = true,
                            lastSendToApi = ::getLearningProgressPreview,
                        )
                    }
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * This only hides the error. A reload happens only when the UI calls lastSendToApi.
     */
    fun clearGeneralError() {
        _uiState.update { it.copy(isGeneralError = false) }
    }
}
