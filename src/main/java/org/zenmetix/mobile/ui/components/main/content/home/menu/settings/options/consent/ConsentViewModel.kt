/*
 * Manages the consent settings screen by keeping one ConsentUiState flow that the UI observes and
 * that every method changes through update or assignment. The starting profile flags come from the
 * shared cached profile in Analytics.userProfile, and adult students also have their exam consents
 * fetched when the view model is created. Consent changes go out through the profile and consent
 * use cases, whose flows emit Loading, AvatarResult or ErrorResource. A successful profile update
 * replaces the shared cached profile. A failure stores a retry lambda in the state so that the
 * same request can be repeated.
 */
package org.zenmetix.mobile.ui.components.main.content.home.menu.settings.options.consent

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import analytics.Analytics
import org.zenmetix.mobile.ui.components.main.content.home.menu.settings.options.consent.state.ConsentType
import app.consent.StudentConsentModel
import app.role.Role as UserRole
import app.profile.UserProfileModel
import app.profile.UserProfileUpdateModel
import resource.AvatarResult
import resource.ErrorResource
import resource.Loading
import app.usecase.ProfileUseCase
import app.usecase.ProfileUseCase2
import app.usecase.SessionRoleUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import org.zenmetix.mobile.ui.components.main.content.home.menu.settings.options.consent.state.ChangeConsentAction
import org.zenmetix.mobile.ui.components.main.content.home.menu.settings.options.consent.state.ConsentBottomSheetViewTypeState
import org.zenmetix.mobile.ui.components.main.content.home.menu.settings.options.consent.state.ConsentUiState

/**
 * The constructor takes two instances each of SessionRoleUseCase and ProfileUseCase, used
 * separately. profileUseCase sends profile updates and consentProfileUseCase fetches exam
 * consents. sessionRoleUseCase gives the consent role and sessionRoleKindUseCase gives userRole.
 */
class ConsentViewModel(
    private val sessionRoleUseCase: SessionRoleUseCase,
    private val profileUseCase: ProfileUseCase,
    private val consentProfileUseCase: ProfileUseCase,
    private val profileUseCase2: ProfileUseCase2,
    private val sessionRoleKindUseCase: SessionRoleUseCase
) : ViewModel() {
    /**
     * The only writable state; the UI reads it through the read-only uiState below.
     */
    internal val mutableState = MutableStateFlow(ConsentUiState())
    val uiState = mutableState.asStateFlow()

    init {
        // A missing cached profile or a null flag counts as not selected, because of the == true
        // comparison.
        val isMarketingConsentSelected =
            Analytics.userProfile?.dataProcessingAgreement == true
        val isMapConsentSelected =
            Analytics.userProfile?.userMapConsent == true

        mutableState.update {
            // isAllConsentAccepted is stored as a lambda, so it reads mutableState.value and
            // Analytics.userProfile each time it is invoked, not at init. It returns true when a
            // required consent group is incomplete for the role and the cached map consent is
            // non-null. For example, an adult student with map, marketing and recording consents
            // true but online false has an incomplete EXAM group, so the result is true.
            it.copy(
                isAllConsentAccepted = {
                    (if (mutableState.value.consentUserType == UserRole.ADULT_STUDENT) {
                        !isConsentAccepted(ConsentType.PROFILE) || !isConsentAccepted(ConsentType.EXAM)
                    } else if (mutableState.value.consentUserType in listOf(
                            UserRole.PARENT, UserRole.OTHER, UserRole.EMPLOYEE
                        )
                    ) {
                        !isConsentAccepted(ConsentType.PROFILE)
                    } else {
                        // Roles outside these lists always yield false, whatever their consents.
                        false
                    }) && Analytics.userProfile?.userMapConsent != null
                },
                consentUserType = sessionRoleUseCase.resolveRole(),
                isMarketingConsentSelected = isMarketingConsentSelected,
                isMapConsentSelected = isMapConsentSelected,
                userRole = sessionRoleKindUseCase.resolveRoleKind()
            )
        }
        // The role is resolved again here instead of being read from the state set just above.
        if (sessionRoleUseCase.resolveRole() == UserRole.ADULT_STUDENT) {
            getAdultsStudentConsents()
        }
    }

    /**
     * Clears loading and keeps the retry lambda so that the error view can resend the failed
     * request.
     */
    private fun showGeneralError(lastSendToApi: () -> Unit) {
        mutableState.update {
            it.copy(
                isLoading = false,
                isGeneralError = true,
                lastSendToApi = lastSendToApi
            )
        }
    }

    /**
     * Does nothing when no profile is cached. Each call starts a new collection in viewModelScope,
     * including each retry.
     */
    fun getAdultsStudentConsents() {
        Analytics.userProfile?.let { userProfile ->
            consentProfileUseCase.getAdultStudentConsents(
                userId = userProfile.userId.toString()
            )
                .onEach {
                    when (it) {
                        is Loading -> mutableState.update { state ->
                            state.copy(isLoading = true)
                        }

                        is AvatarResult<*> -> {
                            // The cast assumes a successful fetch always carries a
                            // StudentConsentModel.
                            val result = it.data as StudentConsentModel
                            mutableState.update { state ->
                                state.copy(
                                    isLoading = false,
                                    isRecordExamsConsentSelected = result.examRecordingConsent,
                                    isOnlineExamsConsentSelected = result.examParticipationConsent
                                )
                            }
                        }

                        is ErrorResource -> {
                            // This sets isLoading to true, but showGeneralError then sets it to
                            // false in the next update, so the final state is not loading with the
                            // error shown.
                            mutableState.update { state -> state.copy(isLoading = true) }
                            showGeneralError { getAdultsStudentConsents() }
                        }
                    }
                }
                .onStart {
                    mutableState.update { state -> state.copy(isLoading = true) }
                }
                .launchIn(viewModelScope)
        }
    }

    /**
     * Only visibility changes; bottomSheetType keeps its last value.
     */
    fun hideBottomSheet() {
        mutableState.value = mutableState.value.copy(isShowBottomSheetConsent = false)
    }

    /**
     * Each group counts as accepted only when both of its flags are true. For example, map true
     * with marketing false makes PROFILE false.
     */
    fun isConsentAccepted(consentType: ConsentType): Boolean {
        return when (consentType) {
            ConsentType.PROFILE -> {
                mutableState.value.isMapConsentSelected && mutableState.value.isMarketingConsentSelected
            }

            ConsentType.EXAM -> {
                mutableState.value.isRecordExamsConsentSelected && mutableState.value.isOnlineExamsConsentSelected
            }
        }
    }

    /**
     * Ignored entirely when no profile is cached.
     */
    fun onChangeConsent(consentState: ChangeConsentAction) {
        if (Analytics.userProfile != null) {
            when (consentState) {
                is ChangeConsentAction.RecordExams -> {
                    val selectedStatus = consentState.wasStatusChanged

                    // The request sends the full model: the changed recording flag from the action
                    // and the online flag from the current state, so the untouched consent keeps
                    // its value.
                    updateAdultStudentConsents(
                        StudentConsentModel(
                            examRecordingConsent = selectedStatus,
                            examParticipationConsent = mutableState.value.isOnlineExamsConsentSelected
                        )
                    )

                    // The sheet closes right away, before the request result arrives.
                    hideBottomSheet()
                }

                is ChangeConsentAction.OnlineExams -> {
                    val selectedStatus = consentState.wasStatusChanged

                    // This mirrors the branch above, with the participation flag taken from the
                    // action and the recording flag kept from the state.
                    updateAdultStudentConsents(
                        StudentConsentModel(
                            examParticipationConsent = selectedStatus,
                            examRecordingConsent = mutableState.value.isRecordExamsConsentSelected
                        )
                    )

                    hideBottomSheet()
                }
            }
        }
    }

    /**
     * Type and visibility are set in one update, so the sheet never shows with a stale type.
     */
    fun showBottomSheet(bottomSheetType: ConsentBottomSheetViewTypeState) {
        mutableState.update {
            it.copy(
                isShowBottomSheetConsent = true,
                bottomSheetType = bottomSheetType
            )
        }
    }

    fun selectAllAgreements() {
        val userProfile = Analytics.userProfile
        val resolvedRole = sessionRoleUseCase.resolveRole()
        // OTHER and any unlisted role send dataProcessingAgreement = false even here.
        val isConsentChecked = resolvedRole in listOf(
            UserRole.ADULT_STUDENT, UserRole.PARENT, UserRole.EMPLOYEE
        )
        // Map consent is sent as true only when the cached profile already has a non-null value.
        // Without a profile, or with a null flag, the field is left out.
        val initialData = if (userProfile?.userMapConsent == null) {
            UserProfileUpdateModel(dataProcessingAgreement = isConsentChecked)
        } else {
            UserProfileUpdateModel(dataProcessingAgreement = isConsentChecked, userMapConsent = true)
        }

        // The retry repeats the whole method, so for adult students it also resends the exam
        // update.
        updateUserProfile(initialData) {
            selectAllAgreements()
        }

        // This exam request runs alongside the profile request; each is launched on its own and
        // may finish in either order.
        if (sessionRoleUseCase.resolveRole() == UserRole.ADULT_STUDENT) {
            updateAdultStudentConsents(StudentConsentModel.ALL_ACCEPTED)
        }
    }

    fun setMapAgreement(isHintRead: Boolean) {
        // Only the map field is set, and a retry resends the same value.
        val initialData = UserProfileUpdateModel(
            userMapConsent = isHintRead
        )

        updateUserProfile(initialData) {
            setMapAgreement(isHintRead)
        }
    }

    fun setMobileAgreement(isHintRead: Boolean) {
        // The role comes from consentUserType, fixed at init. For example, OTHER calling with true
        // still sends false.
        val initialData = UserProfileUpdateModel(
            dataProcessingAgreement =
            if (mutableState.value.consentUserType in listOf(
                    UserRole.ADULT_STUDENT, UserRole.PARENT, UserRole.EMPLOYEE
                )
            ) {
                isHintRead
            } else {
                false
            }
        )

        updateUserProfile(initialData) {
            setMobileAgreement(isHintRead)
        }
    }

    fun updateAdultStudentConsents(data: StudentConsentModel) {
        // Loading is raised before the profile check.
        mutableState.update { it.copy(isLoading = true) }
        Analytics.userProfile?.let { userProfile ->
            profileUseCase2.updateAdultStudentConsents(
                consent = data
            )
                .onEach {
                    when (it) {
                        is Loading -> mutableState.update { state -> state.copy(isLoading = true) }
                        is AvatarResult<*> -> {
                            // The state takes the flags from the server response, not from the
                            // data that was sent.
                            val result = it.data as StudentConsentModel
                            mutableState.update { state ->
                                state.copy(
                                    isLoading = false,
                                    isRecordExamsConsentSelected = result.examRecordingConsent,
                                    isOnlineExamsConsentSelected = result.examParticipationConsent
                                )
                            }
                        }

                        is ErrorResource -> {
                            // Clears loading, and showGeneralError keeps a retry that resends the
                            // same data.
                            mutableState.update { state -> state.copy(isLoading = false) }
                            showGeneralError { updateAdultStudentConsents(data) }
                        }
                    }
                }
                .launchIn(viewModelScope)
        }
    }

    fun updateUserProfile(
        initialData: UserProfileUpdateModel,
        lastSendToApi: () -> Unit
    ) {
        // Each call launches a separate collection, and concurrent calls may finish in any order.
        profileUseCase.updateProfile(initialData, false).onEach { resource ->
            when (resource) {
                is Loading -> mutableState.update {
                    it.copy(isLoading = true)
                }

                is AvatarResult<*> -> {
                    // The shared cached profile is replaced with the server result. init,
                    // isAllConsentAccepted and the other methods read this cache later.
                    val result = resource.data as UserProfileModel
                    Analytics.userProfile = result

                    // Both flags are recomputed from the new profile, so fields that were not sent
                    // still reflect the server's values.
                    val isMarketingConsentSelected =
                        Analytics.userProfile?.dataProcessingAgreement == true
                    val isMapConsentSelected =
                        Analytics.userProfile?.userMapConsent == true

                    mutableState.update {
                        it.copy(
                            isLoading = false,
                            isShowBottomSheetConsent = false,
                            isMarketingConsentSelected = isMarketingConsentSelected,
                            isMapConsentSelected = isMapConsentSelected
                        )
                    }
                }

                is ErrorResource -> showGeneralError { lastSendToApi() }
            }
        }.launchIn(viewModelScope)
    }

    /** Hides the error view; its retry then runs lastSendToApi. */
    fun clearGeneralError() {
        // isLoading stays raised until a later request emission or error clears it.
        mutableState.update { it.copy(isLoading = true, isGeneralError = false) }
    }

    /** The marketing (data processing) consent as chosen in its sheet; the same as [setMobileAgreement]. */
    fun changeMarketingConsent(isSelected: Boolean) = setMobileAgreement(isSelected)

    /** The map consent as chosen in its sheet; the same as [setMapAgreement]. */
    fun changeMapConsent(isSelected: Boolean) = setMapAgreement(isSelected)

    /** A definite exam-consent change; the same as [onChangeConsent]. */
    fun changeConsent(consentState: ChangeConsentAction) = onChangeConsent(consentState)

    /** The "accept all consents" button; the same as [selectAllAgreements]. */
    fun acceptAllConsents() = selectAllAgreements()

    /** Saves every consent as accepted; the same as [selectAllAgreements]. */
    fun saveConsents() = selectAllAgreements()
}
