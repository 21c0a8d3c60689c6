/*
 * Loads each child's consent settings for a parent, saves edits to them, and publishes the result
 * as one read-only state flow. Construction starts the first load. A load fills the list on
 * success, or stores an error with a retry that reloads. A consent edit turns loading on and calls
 * the settings use case. On success the returned settings go into the matching child, and on
 * failure a retry of the same edit is stored. The sheet field is only set or cleared on request,
 * and the extension at the end decides whether a child has given every consent.
 */
package org.zenmetix.mobile.ui.components.main.content.home.menu.settings.options.consent.parent

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import model.ChildConsentItem
import model.ConsentSettings
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import org.zenmetix.mobile.ui.components.main.content.home.menu.settings.options.consent.parent.state.BottomSheetTypeConsentChooseChildrenUiState
import resource.ErrorResource
import resource.Loading
import resource.onError
import resource.onSuccess
import resource.AvatarResult as Success
import app.usecase.ChildrenUseCase
import app.usecase.ChildrenUseCase2
import util.replaceWhere as replace

class ParentChildrenConsentViewModel(
    private val childrenRepository: ChildrenUseCase,
    private val consentRepository: ChildrenUseCase2
) : ViewModel() {
    /**
     * Every change goes through update, which applies its lambda to the latest value, so emissions
     * from overlapping collections don't overwrite each other's fields.
     */
    internal val mutableUiState = MutableStateFlow(ParentChildrenConsentUiState())
    val uiState: StateFlow<ParentChildrenConsentUiState> = mutableUiState.asStateFlow()

    init {
        loadChildren()
    }

    fun loadChildren() {
        // Each call launches a new collection in viewModelScope, which ends when the ViewModel is
        // cleared.
        childrenRepository.fetchChildrenWithConsents().onEach { result ->
            result.onSuccess { children ->
                mutableUiState.update {
                    it.copy(isLoading = false, isGeneralError = false, childrenConsentList = children)
                }
            }
            // On failure the list is kept as it was, and the retry re-runs this same load.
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

    /**
     * A null sheet value means the sheet is hidden, and showing a sheet replaces any sheet that is
     * already open.
     */
    fun showBottomSheet(settings: BottomSheetTypeConsentChooseChildrenUiState) {
        mutableUiState.update {
            it.copy(
                isShowBottomSheet = settings
            )
        }
    }

    fun updateChildrenConsent(data: ConsentSettings?, studentId: Long) {
        // With null settings nothing happens: no request is sent and loading is not turned on.
        if (data != null) {
            mutableUiState.update {
                it.copy(
                    isLoading = true
                )
            }
            // The child id is sent as its decimal string, so 42 becomes "42".
            consentRepository.updateChildrenSettings(studentId.toString(), data).onEach { result ->
                when (result) {
                    is Loading -> {}
                    is ErrorResource -> {
                        mutableUiState.update {
                            it.copy(
                                isLoading = false
                            )
                        }
                        // The retry keeps the same settings and id, so calling lastSendToApi
                        // resends the identical request.
                        mutableUiState.update {
                            it.copy(
                                isGeneralError = true,
                                lastSendToApi = { updateChildrenConsent(data, studentId) }
                            )
                        }
                    }
                    is Success<*> -> {
                        // The payload is cast without a type check, so a payload that isn't
                        // ConsentSettings throws inside the collection.
                        val studentWithConsentSettings = result.data as ConsentSettings

                        // Only the child whose id equals studentId is updated, and the rest of its
                        // fields stay as they are.
                        val currentStudent = uiState.value.childrenConsentList.find { it.id == studentId }

                        if (currentStudent != null) {
                            val currentList = mutableUiState.value.childrenConsentList

                            // Whether every consent is now given is read from the settings
                            // (isAllConsentsSelected), so only the settings are replaced.
                            val updatedStudent = currentStudent.copy(
                                consentSettings = studentWithConsentSettings
                            )

                            // For example, with child ids [3, 7] and studentId 7, the predicate
                            // picks the entry with id 7 to receive the updated child.
                            val contentList = currentList.replace(
                                updatedStudent
                            ) { it.id == studentId }
                            mutableUiState.update {
                                it.copy(
                                    isLoading = false,
                                    isGeneralError = false,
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

/**
 * Whether every consent of this child is given: a PRIMARY school class needs the psychologist and
 * both exam consents; any other class needs the map consent as well (a missing one counts as not
 * given). A child without settings has none given.
 */
val ChildConsentItem.isAllConsentsSelected: Boolean
    get() {
        // A child with no settings loaded counts as not having given every consent.
        val settings = consentSettings ?: return false
        val examsAndPsychologist = settings.psychologist && settings.passingExams && settings.recordingExams
        return if (schoolClass.schoolClassType == "PRIMARY") {
            examsAndPsychologist
        } else {
            // For example, if psychologist and both exam flags are true and parentMapConsent is
            // null, a PRIMARY class gives true but any other class gives false.
            examsAndPsychologist && settings.parentMapConsent == true
        }
    }
