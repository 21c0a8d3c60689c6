/*
 * Drives a profile completion flow with an address step and an interests step, and keeps all
 * screen state in one state flow that the screen observes. The current step comes from saved
 * state. refreshToolbar sets the toolbar title for that step and, on the interests step, loads
 * categories into a flat list of titled interest items. validateAddress checks the typed address
 * and, only if it passes, saves it through sendUserBodyToApi, which can advance
 * ADDRESS_AND_INTERESTS_1 to ADDRESS_AND_INTERESTS_2; saveProfile saves the chosen interests the
 * same way. Failed requests, other than a rejected address, set a general error and store a
 * closure that repeats the request with the same arguments.
 */
package org.zenmetix.mobile.ui.components.main.content.events.list.updateprofil

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.categories.TagsRepository as CategoriesRepository
import resource.AvatarResult
import resource.ErrorResource
import resource.Loading
import resource.onError
import resource.onSuccess
import app.event.model.AddressModel as Address
import app.profile.UserProfileUpdateModel
import org.zenmetix.mobile.domain.model.profile.interest.EditingInterestItemModel
import org.zenmetix.mobile.domain.model.profile.interest.EditingInterestModel
import org.zenmetix.mobile.domain.model.profile.interest.EditingInterestTitleItemModel
import app.usecase.AddressParams
import app.usecase.EventsUseCase
import app.usecase.ProfileUseCase
import analytics.Analytics
import analytics.AnalyticsFlags
import org.zenmetix.mobile.R
import org.zenmetix.mobile.ui.components.main.content.events.list.banner.CompleteProfileType
import org.zenmetix.mobile.ui.components.main.toolbar.datasource.ToolbarDataSource

class UpdateProfileViewModel(
    savedStateHandle: SavedStateHandle,
    private val context: Context,
    private val addressValidator: EventsUseCase,
    private val profileRepository: ProfileUseCase,
    private val categoriesRepository: CategoriesRepository,
    private val toolbarDataSource: ToolbarDataSource
) : ViewModel() {

    /**
     * Starts on the step named by the "completeProfileType" entry in saved state; construction
     * throws if that entry is missing or is not a CompleteProfileType name.
     */
    internal val uiState: MutableStateFlow<UpdateProfileModel> =
        MutableStateFlow(
            UpdateProfileModel(
                completeProfile = CompleteProfileType.valueOf(
                    savedStateHandle["completeProfileType"]
                        ?: error("Required value was null.")
                ),
            ),
        )
    /**
     * Read-only view for observers; every write in this class goes through uiState.
     */
    val uiStateReader: StateFlow<UpdateProfileModel> = uiState.asStateFlow()

    // The state under the name the screen updates it by.
    internal val _uiState get() = uiState

    /**
     * Runs refreshToolbar once at construction, so a model created on the interests step starts
     * loading categories without any further call.
     */
    init {
        refreshToolbar()
    }

    // Marks a general error and keeps the action that retries the failed request.
    private fun updateWithEvent(event: () -> Unit) = uiState.update { currentState ->
        currentState.copy(isLoading = false, isGeneralError = true, lastSendToApi = event)
    }

    /**
     * From ADDRESS_AND_INTERESTS_2 this steps back to ADDRESS_AND_INTERESTS_1; on any other step
     * it only sets firstOpenActualization. The button state and the toolbar are then recomputed
     * for whichever step is now current.
     */
    fun goBack() {
        when (uiStateReader.value.completeProfile) {
            CompleteProfileType.ADDRESS_AND_INTERESTS_2 -> uiState.update {
                it.copy(completeProfile = CompleteProfileType.ADDRESS_AND_INTERESTS_1)
            }

            else -> uiState.update {
                it.copy(firstOpenActualization = true)
            }
        }
        updateCanContinue()
        refreshToolbar()
    }

    /**
     * Each call starts its own collection of the category flow in viewModelScope.
     */
    fun loadCategories() {
        categoriesRepository.getCategories()
            .onEach { resource ->
                when (resource) {
                    is ErrorResource -> updateWithEvent { loadCategories() }
                    is Loading -> uiState.update { currentState ->
                        currentState.copy(isLoading = true)
                    }

                    is AvatarResult -> {
                        // Flattens the categories into one list where each category's title item
                        // is followed by its interests, all unselected. For example, category A
                        // with interests x and y plus category B with z gives [title A, x, y,
                        // title B, z]. The result replaces interestItems as a whole.
                        uiState.update { currentState ->
                            val ret = ArrayList<EditingInterestModel>()
                            resource.data.toMutableList().forEach {
                                val list = ArrayList<EditingInterestModel>()
                                val listCategory = it
                                list.add(
                                    EditingInterestTitleItemModel(
                                        itemId = listCategory.id,
                                        title = listCategory.name
                                    )
                                )
                                listCategory.interests.map {
                                    EditingInterestItemModel(
                                        id = it.id,
                                        name = it.name,
                                        selected = false
                                    )
                                }.let {
                                    list.addAll(it)
                                }
                                ret += list
                            }
                            currentState.copy(
                                interestItems = ret
                            )
                        }
                    }
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * Sends the chosen ids as strings in tags. firstRun is true, so success sets
     * firstOpenActualization; chooseNext is false, so the step does not change.
     */
    fun saveProfile() {
        val userProfileUpdate = UserProfileUpdateModel(
            tags = uiStateReader.value.chooseItem.map { it.toString() }.toMutableList()
        )
        sendUserBodyToApi(true, false, userProfileUpdate)
    }

    /**
     * Address steps need all four address fields to be non-empty, so a blank zipcode alone keeps
     * the button inactive; every other step needs at least one chosen item.
     */
    fun updateCanContinue() {
        val canContinue = when (uiStateReader.value.completeProfile) {
            CompleteProfileType.ADDRESS, CompleteProfileType.ADDRESS_AND_INTERESTS_1 -> with(
                uiStateReader.value
            ) { zipcode.isNotEmpty() && street.isNotEmpty() && streetNumber.isNotEmpty() && cityName.isNotEmpty() }

            // Remaining types are the interests step.
            else -> uiStateReader.value.chooseItem.isNotEmpty()
        }
        uiState.update { currentState ->
            currentState.copy(isButtonActive = canContinue)
        }
    }

    /**
     * Picks the title by step, and only the non-address steps trigger loadCategories.
     */
    fun refreshToolbar() {
        when (uiStateReader.value.completeProfile) {
            CompleteProfileType.ADDRESS_AND_INTERESTS_1, CompleteProfileType.ADDRESS -> viewModelScope.launch {
                toolbarDataSource.toolbarTitle.emit(context.getString(R.string.general_text_your_address))
            }

            // Remaining types are the interests step, which needs the category list.
            else -> {
                loadCategories()
                viewModelScope.launch {
                    toolbarDataSource.toolbarTitle.emit(context.getString(R.string.general_text_interests))
                }
            }
        }
    }

    fun validateAddress(showError: Boolean, isAddressRetry: Boolean) {
        // Snapshot of the typed address taken at call time. The saved address uses these values
        // even if the fields change while validation runs, but name and point are read only when
        // validation succeeds.
        val addressParams =
            AddressParams(
                city = uiStateReader.value.cityName,
                number = uiStateReader.value.streetNumber,
                street = uiStateReader.value.street,
                zipcode = uiStateReader.value.zipcode
            )
        addressValidator.validateAddress(addressParams)
            .onEach { resource ->
                when (resource) {
                    is ErrorResource -> if (resource.code == 400) {
                        uiState.update {
                            it.copy(
                                isLoading = false,
                                isGeneralError = false,
                                isButtonActive = false,
                                isShowAddressError = true,
                                isAddressIncorrect = true,
                            )
                        }
                    } else {
                        // Retries keep isAddressRetry, so a validation that succeeds after a
                        // retry advances to ADDRESS_AND_INTERESTS_2 as the first attempt would.
                        updateWithEvent { validateAddress(showError, isAddressRetry) }
                    }

                    is Loading -> uiState.update {
                        it.copy(isLoading = true)
                    }

                    is AvatarResult -> {
                        val userProfileUpdate = UserProfileUpdateModel(
                            address = Address(
                                city = addressParams.city,
                                name = uiStateReader.value.name,
                                number = addressParams.number,
                                point = uiStateReader.value.point,
                                street = addressParams.street,
                                zipcode = addressParams.zipcode
                            )
                        )
                        // showError is passed as firstRun and isAddressRetry as chooseNext, so
                        // isAddressRetry decides whether a successful save moves to
                        // ADDRESS_AND_INTERESTS_2.
                        sendUserBodyToApi(showError, isAddressRetry, userProfileUpdate)
                    }
                }
            }
            .launchIn(viewModelScope)
    }

    private fun sendUserBodyToApi(
        firstRun: Boolean,
        chooseNext: Boolean,
        userProfileUpdate: UserProfileUpdateModel
    ) {
        profileRepository.updateProfile(userProfileUpdate, false)
            .onEach { resource ->
                resource.onSuccess { newUser ->
                    Analytics.userProfile = newUser
                    if (firstRun) {
                        uiState.update {
                            it.copy(
                                firstOpenActualization = true,
                            )
                        }
                    }
                    if (chooseNext) {
                        uiState.update {
                            Analytics.logEvent("lets_start_events_tab_for_you")
                            it.copy(
                                completeProfile = CompleteProfileType.ADDRESS_AND_INTERESTS_2,
                            )
                        }
                        // Runs after the step change, so the button is judged by the interests
                        // rule and the toolbar switches to the interests title and loads the
                        // categories.
                        updateCanContinue()
                        refreshToolbar()
                    }
                    AnalyticsFlags.profileUpdated = true
                }

                resource.onError {
                    // The retry keeps chooseNext, so a save that succeeds on retry still moves to
                    // the interests step when the first attempt would have.
                    updateWithEvent {
                        sendUserBodyToApi(
                            firstRun = firstRun,
                            chooseNext = chooseNext,
                            userProfileUpdate = userProfileUpdate
                        )
                    }
                }
            }
            .launchIn(viewModelScope)
    }
}
