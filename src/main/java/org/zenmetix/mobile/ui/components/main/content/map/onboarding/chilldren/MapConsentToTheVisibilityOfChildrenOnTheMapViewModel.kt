/*
 * Drives a map onboarding screen where a parent picks which children may be seen on the map. On
 * creation it subscribes to a consent-filtered children list, keeps the children that have no
 * stored consent, marks them visible and publishes them through one state flow. The screen flips
 * entries with updateChildConsent and then submits, which splits the current list into accepted
 * and rejected ids and sends both in one request. Loading, error and success for both calls land
 * in the same state, and each error stores a retry lambda that repeats the failed call.
 */
package org.zenmetix.mobile.ui.components.main.content.map.onboarding.chilldren

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import org.zenmetix.mobile.ui.components.main.content.map.onboarding.chilldren.state.BottomSheetTypeMapUiState
import org.zenmetix.mobile.ui.components.main.content.map.onboarding.chilldren.state.MapConsentToTheVisibilityOfChildrenOnTheMapUiState
import resource.ErrorResource
import resource.Loading
import resource.AvatarResult as SuccessResource
import app.usecase.AcceptRejectParams
import app.usecase.ChildrenUseCase
import org.zenmetix.mobile.ui.components.main.content.map.onboarding.access.state.toMapUserItemModel

/**
 * Both dependencies have the same type: the first serves the list load and sign-out, the second
 * sends the consent update.
 */
class MapConsentToTheVisibilityOfChildrenOnTheMapViewModel(
    private val parentChildrenRepository: ChildrenUseCase,
    private val consentRepository: ChildrenUseCase
) : ViewModel() {

    /**
     * Public and mutable, so outside code can write to it as well; uiState is a read-only view of
     * the same flow.
     */
    val mutableUiState: MutableStateFlow<MapConsentToTheVisibilityOfChildrenOnTheMapUiState> =
        MutableStateFlow(MapConsentToTheVisibilityOfChildrenOnTheMapUiState())

    val uiState: StateFlow<MapConsentToTheVisibilityOfChildrenOnTheMapUiState> =
        mutableUiState.asStateFlow()

    init {
        // Loading starts as soon as the ViewModel is built, so the screen sees Loading before any
        // user action.
        getParentChildren()
    }

    private fun getParentChildren() {
        // Each call starts a new collection in viewModelScope, which ends when the ViewModel is
        // cleared; a retry through lastSendToApi starts another one.
        parentChildrenRepository.loadChildrenFiltered(consent = true).onEach { resource ->
            when (resource) {
                is ErrorResource -> {
                    // The list already shown is kept; only the flags and the retry lambda change.
                    mutableUiState.update { state ->
                        state.copy(
                            isLoading = false,
                            isGeneralError = true,
                            lastSendToApi = { getParentChildren() }
                        )
                    }
                }

                is Loading -> {
                    mutableUiState.update { state ->
                        state.copy(
                            isLoading = true,
                        )
                    }
                }

                is SuccessResource -> {
                    // Children without a stored consent are shown, preselected as visible
                    val childItems = resource.data.map { it.toMapUserItemModel() }
                        .filter { !it.isDisabled && it.isAcceptedExist == null }
                        .map { it.copy(isVisibleOnMap = true) }

                    // Example: three children arrive, one disabled, one with a stored consent and
                    // one with isAcceptedExist null; only the last stays, set visible, so
                    // childrenNumber is 1.
                    mutableUiState.update { state ->
                        state.copy(
                            isLoading = false,
                            childrenNumber = childItems.size,
                            listMapUserItemModel = childItems
                        )
                    }
                }
            }
        }.launchIn(viewModelScope)
    }

    fun callUpdateConsentForMapParentChildren() {
        // Both lists come from the same snapshot. Every enabled child falls into exactly one of
        // them, and disabled ones go into neither. Example: A visible, B hidden, C disabled gives
        // accept [A] and reject [B].
        val acceptedIds = mutableUiState.value.listMapUserItemModel
            .filter { it.isVisibleOnMap && !it.isDisabled }
            .map { it.childId.toString() }

        val rejectedIds = mutableUiState.value.listMapUserItemModel
            .filter { !it.isVisibleOnMap && !it.isDisabled }
            .map { it.childId.toString() }

        val params = AcceptRejectParams(
            accept = acceptedIds,
            reject = rejectedIds,
        )
        consentRepository.loadChildren(params).onEach { resource ->
            when (resource) {
                is ErrorResource -> {
                    mutableUiState.update { state ->
                        state.copy(
                            isLoading = false,
                            isGeneralError = true,
                            lastSendToApi = { callUpdateConsentForMapParentChildren() }
                        )
                    }
                }

                is Loading -> {
                    mutableUiState.update { state ->
                        state.copy(
                            isLoading = true,
                        )
                    }
                }

                is SuccessResource -> {
                    // Success only raises the flag; the list and isLoading are left as they were.
                    mutableUiState.update { state ->
                        state.copy(
                            isChildrenProfileSuccessUpdate = true,
                        )
                    }
                }
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Matches by childId, so an unknown id leaves every entry unchanged; childrenNumber is not
     * recalculated.
     */
    fun updateChildConsent(childId: Long, isVisible: Boolean) {
        val updatedList = mutableUiState.value.listMapUserItemModel.map { child ->
            if (child.childId == childId) child.copy(isVisibleOnMap = isVisible) else child
        }
        mutableUiState.update { state ->
            state.copy(
                listMapUserItemModel = updatedList
            )
        }
    }

    fun getChildrenCount(): Int = mutableUiState.value.listMapUserItemModel.size

    /**
     * Counts visible entries whether or not they are disabled; after a load the list holds no
     * disabled children.
     */
    fun getSelectedChildrenCount(): Int =
        mutableUiState.value.listMapUserItemModel.filter { it.isVisibleOnMap }.size

    fun showAccessToMapQuestion() {
        mutableUiState.update { state ->
            state.copy(
                isShowBottomSheet = BottomSheetTypeMapUiState.MAP_QUESTION_ACCESS_TO_MAP
            )
        }
    }

    /**
     * Without a distinct JVM name, this getter would be named getChildrenCount and clash with the
     * method above; the same holds for the selected count below.
     */
    @get:JvmName("childrenCountValue")
    val childrenCount: Int get() = getChildrenCount()

    @get:JvmName("selectedChildrenCountValue")
    val selectedChildrenCount: Int get() = getSelectedChildrenCount()

    fun hideBottomSheet() = ClearBottomSheetState(this).invoke()

    /** The parent declines in the access question: the choices are saved as they stand. */
    fun clickDeclineConsent() = SaveSingleChildConsent(this).invoke()

    /** Signs the parent out of the app; the screen then starts the app again at the login. */
    fun logout() {
        // Reaches the session through the first use case's repository chain rather than through a
        // dependency of its own.
        parentChildrenRepository.childrenApiRepository.sessionRepository.logOut()
        mutableUiState.update { state -> state.copy(isLoggedOut = true) }
    }
}
