/*
 * Drives the psychologist consultation screen: it decides whether a parental-consent check is
 * needed, picks the tab to show, exposes a paged psychologist list and tracks the open bottom
 * sheet. Every result lands in one immutable UI state that is replaced through copy. Construction
 * runs refreshData, and both of its paths end in loadOurTeam, which builds the list only while the
 * team tab is chosen. The chip, sheet and ask-parent methods are called from the UI afterwards and
 * only edit that same state.
 */
package org.zenmetix.mobile.ui.components.main.content.home.menu.psychologist.home

import analytics.Analytics
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import org.zenmetix.mobile.ui.components.main.content.home.menu.psychologist.home.state.ParentConsentPsychologicalConsultationType
import org.zenmetix.mobile.ui.components.main.content.home.menu.psychologist.home.state.PsychologicalConsultationChipsTypeUiState
import org.zenmetix.mobile.ui.components.main.content.home.menu.psychologist.home.state.PsychologicalConsultationSheetType
import org.zenmetix.mobile.ui.components.main.content.home.menu.psychologist.home.state.PsychologicalConsultationUiState
import app.psychologist.AvailableTime
import resource.AvatarResult
import resource.ErrorResource
import resource.Loading
import app.usecase.ProfileUseCase
import app.usecase.ProfileUseCase2
import app.usecase.PsychologistDetailUseCase
import util.BooleanUtils

class PsychologicalConsultationViewModel(
    private val repository: PsychologistDetailUseCase,
    private val userSession: ProfileUseCase2,
    private val consentRepository: ProfileUseCase,
    savedStateHandle: SavedStateHandle
): ViewModel(){
    private val mutableState = MutableStateFlow(PsychologicalConsultationUiState())
    val uiState = mutableState.asStateFlow()

    /**
     * Read once from the navigation arguments. checkNotNull throws IllegalStateException when the
     * key is missing. When the value is true, the first consent result shows the team tab.
     */
    private val ourTeamTabSelected = checkNotNull(savedStateHandle.get<Boolean>("isOurTeamTabSelected"))
    /**
     * Set after the first successful consent result, so later refreshes update only the consent
     * type and keep the tab the user has picked since.
     */
    private var dataLoaded = false

    fun refreshData(){
        // BooleanUtils.isTrue is false for a null profile, dashboard data or flag, so a user whose age is
        // unknown goes through the consent check like a minor.
        if (!BooleanUtils.isTrue(Analytics.userProfile?.dashboardData?.isAdultStudent)) {
            // onStart emits Loading before the request so the spinner shows first. catch turns a
            // thrown exception into an ErrorResource, so the error branch handles it.
            userSession.getPsychologistConsentStatus()
                .onStart { emit(Loading()) }
                .catch { emit(ErrorResource(it.message)) }
                .onEach { avatarResult ->
                    when(avatarResult){
                        is AvatarResult -> {
                            // The success payload must be a
                            // ParentConsentPsychologicalConsultationType; any other type makes
                            // this cast throw.
                            val parentConsentType = avatarResult.data as ParentConsentPsychologicalConsultationType
                            if(!dataLoaded){
                                mutableState.update {
                                    // Tab choice: the team tab when the flag asked for it or the
                                    // parent has consented, otherwise the information tab. For
                                    // example, SEND_ASK_PARENT_CONSENT with the flag false gives
                                    // INFORMATION, and the loadOurTeam call below then builds no
                                    // list.
                                    it.copy(
                                        isLoading = false,
                                        parentConsentType = parentConsentType,
                                        chooseChipsType = if(ourTeamTabSelected) {
                                            mutableState.update { state -> state.copy(isLoading = false) }
                                            PsychologicalConsultationChipsTypeUiState.OUR_TEAM
                                        } else if(parentConsentType == ParentConsentPsychologicalConsultationType.IS_PARENT_CONSENT) {
                                            PsychologicalConsultationChipsTypeUiState.OUR_TEAM
                                        } else {
                                            mutableState.update { state -> state.copy(isLoading = false) }
                                            PsychologicalConsultationChipsTypeUiState.INFORMATION
                                        }
                                    )
                                }
                                dataLoaded = true
                            }
                            else{
                                mutableState.update {
                                    it.copy(
                                        isLoading = false,
                                        parentConsentType = parentConsentType,
                                    )
                                }
                            }
                            // Runs after every success, first or not, but acts only when the team
                            // tab is the current choice.
                            loadOurTeam()
                        }
                        is ErrorResource -> {
                            mutableState.update {
                                it.copy(
                                    isLoading = false,
                                    isGeneralError = true,
                                    lastSendToApi = {}
                                )
                            }
                        }
                        is Loading -> mutableState.update { it.copy(isLoading = true, isGeneralError = false) }
                    }
                }
                .launchIn(viewModelScope)
        } else {
            // Adult students skip the consent request and are treated as already consented;
            // isLoading is left unchanged.
            mutableState.update {
                it.copy(
                    chooseChipsType = PsychologicalConsultationChipsTypeUiState.OUR_TEAM,
                    parentConsentType = ParentConsentPsychologicalConsultationType.IS_PARENT_CONSENT
                )
            }
            loadOurTeam()
        }
    }

    fun loadOurTeam(){
        // While the information tab is shown no list is built, and any earlier list stays in the
        // state.
        if((uiState.value.chooseChipsType == PsychologicalConsultationChipsTypeUiState.OUR_TEAM)){
            mutableState.update { it.copy(isLoading = true)
            }

            // Each call builds a new Pager that takes pages of 20 from a fresh paging source, and
            // cachedIn keeps loaded pages while viewModelScope lives. Nothing loads here, since
            // pages are fetched when the UI collects the flow, so isLoading is cleared right away.
            val list = Pager(PagingConfig(pageSize = 20)) {
                repository.getPagingSource()
            }.flow.cachedIn(viewModelScope)

            mutableState.update { it.copy(isLoading = false, listPsychologist = list) }
        }
    }

    /**
     * Only a successful reply changes the state, marking the request as sent; Loading and error
     * results are passed over, so the consent type stays as it was.
     */
    fun sendAskParent() {
        consentRepository
            .sendAskParent()
            .onEach { avatarResult ->
                if (avatarResult is AvatarResult) {
                    mutableState.update {
                        it.copy(
                            parentConsentType = ParentConsentPsychologicalConsultationType.SEND_ASK_PARENT_CONSENT
                        )
                    }
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * Must stay below the property declarations: initializers run in source order, and refreshData
     * reads mutableState, ourTeamTabSelected and dataLoaded.
     */
    init {
        refreshData()
    }

    /** Shows the tab [chipsType]; the team list loads when it is the team tab. */
    fun onClickChips(chipsType: PsychologicalConsultationChipsTypeUiState) {
        mutableState.update { it.copy(chooseChipsType = chipsType) }
        loadOurTeam()
    }

    /** Opens the registration sheet for the consultation hour [availableTime]. */
    fun openBottomSheet(availableTime: AvailableTime) {
        mutableState.update {
            it.copy(
                bottomSheetType = PsychologicalConsultationSheetType.ConsultationRegistration.instance,
                chooseConsultation = availableTime
            )
        }
    }

    /** Opens the sheet that leads to the conversation with the bot. */
    fun onMoveToConversation() {
        mutableState.update { it.copy(bottomSheetType = PsychologicalConsultationSheetType.OpenConversation.instance) }
    }

    /**
     * Closes the sheet. [navigateToAboutTheMeeting] is true once the user has gone to the
     * registration form, so the screen shows the meeting information when the user comes back.
     */
    fun closeBottomSheet(navigateToAboutTheMeeting: Boolean) {
        mutableState.update {
            // The chosen hour is dropped together with the sheet, so no selection remains once it
            // is closed.
            it.copy(bottomSheetType = null, chooseConsultation = null, navigateToAboutTheMeeting = navigateToAboutTheMeeting)
        }
    }
}
