package org.zenmetix.mobile.ui.components.main.content.home.menu.settings.options.consent.parent

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import consent.ConsentSettings
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import org.zenmetix.mobile.ui.components.main.content.home.menu.settings.options.consent.parent.state.BottomSheetTypeConsentChooseChildrenUiState
import result.ErrorResource
import result.Loading
import result.Success
import app.usecase.ChildrenUseCase
import app.usecase.ChildrenUseCase2
import util.replace

class ParentChildrenConsentViewModel(
    private val childrenRepository: ChildrenUseCase,
    private val consentRepository: ChildrenUseCase2
) : ViewModel() {
    private val mutableUiState = MutableStateFlow(ParentChildrenConsentUiState())
    val uiState: StateFlow<ParentChildrenConsentUiState> = mutableUiState.asStateFlow()

    /**
     * Children are fetched as soon as the view model is created.
     */
    init {
        loadChildren()
    }

    fun loadChildren() {
        childrenRepository.fetchChildrenWithConsents().onEach { result ->
            result.onSuccess { children ->
                mutableUiState.update {
                    it.copy(childrenConsentList = children)
                }
            }
            // The retry re-runs loadChildren, which starts a new collector in viewModelScope each
            // time it is called.
            result.onError {
                mutableUiState.update {
                    it.copy(
                        isLoading = false,
                        isGeneralError = true,
                        lastSendToApi = { loadChildren() })
                }
            }
        }.launchIn(viewModelScope)
    }

    fun dismissBottomSheet() {
        mutableUiState.update {
            it.copy(
                isShowBottomSheet = null
            )
        }
    }

    fun showBottomSheet(settings: BottomSheetTypeConsentChooseChildrenUiState) {
        mutableUiState.update {
            it.copy(
                isShowBottomSheet = settings
            )
        }
    }

    fun updateChildrenConsent(data: ConsentSettings?, studentId: Long) {
        // A null settings value does nothing: no loading flag and no request.
        if (data != null) {
            mutableUiState.update {
                it.copy(
                    isLoading = true
                )
            }
            // The student id is sent as a string; the same id as a Long is used to find the local
            // item.
            consentRepository.updateChildrenSettings(studentId.toString(), data).onEach { result ->
                when (result) {
                    is Loading -> {}
                    is ErrorResource -> {
                        mutableUiState.update {
                            it.copy(
                                isLoading = false
                            )
                        }
                        mutableUiState.update {
                            it.copy(
                                isGeneralError = true,
                                lastSendToApi = { updateChildrenConsent(data, studentId) }
                            )
                        }
                    }
                    is Success -> {
                        // This cast throws ClassCastException if the success payload is not
                        // ConsentSettings.
                        val studentWithConsentSettings = result.data as ConsentSettings

                        // If the student is no longer in the list, the response is dropped and the
                        // list is left unchanged.
                        val currentStudent = uiState.value.childrenConsentList.find { it.id == studentId }

                        if (currentStudent != null) {
                            val currentList = mutableUiState.value.childrenConsentList

                            // Primary consents need all three flags; others also need the default flag set
                            val isChecked = if (currentStudent.consentType.type == "PRIMARY") {

                                studentWithConsentSettings.isEnabled && studentWithConsentSettings.isAllowed && studentWithConsentSettings.isVisible
                            } else {

                                // A null isDefault counts as false, so such a consent is never
                                // checked.
                                studentWithConsentSettings.isEnabled && studentWithConsentSettings.isAllowed && studentWithConsentSettings.isVisible && studentWithConsentSettings.isDefault == true
                            }
                            val updatedStudent = currentStudent.copy(
                                isChecked = isChecked,
                                consentSettings = studentWithConsentSettings
                            )

                            val contentList = currentList.replace(
                                updatedStudent
                            ) { it.id == studentId }
                            mutableUiState.update {
                                it.copy(
                                    childrenConsentList = contentList
                                )
                            }
                        }
                    }
                }
            }.launchIn(viewModelScope)
        }
    }
}
