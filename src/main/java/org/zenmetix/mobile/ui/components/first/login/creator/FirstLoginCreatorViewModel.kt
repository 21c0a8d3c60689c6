/*
 * Runs a step-by-step first-login profile setup covering interests, avatar, social links, about-me
 * text and address. All screen state sits in one MutableStateFlow of FirstLoginCreatorUiState,
 * which the screen reads through uiStateHolder. Each repository call returns a Flow of Resource
 * values collected in viewModelScope. In these flows Loading sets isLoading, a success usually
 * stores the returned profile in Analytics.userProfile and calls continueFlow to move on, and an
 * error stores a retry lambda through emitEffect. Starting values are read from
 * Analytics.userProfile at construction, and most screen actions are handed to small action
 * classes that get this instance and use its internal members.
 */
package org.zenmetix.mobile.ui.components.first.login.creator

import android.support.v4.media.session.b_2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.profile.Address
import app.profile.Interest
import app.profile.UserProfileUpdateModel

import app.social.SocialItemModel

import app.ui.DataSource

import app.usecase.AddressValidationUseCase as EventsUseCase
import app.usecase.ProfileUseCase
import app.usecase.SessionRoleUseCase

import editing.EditingInterestItemModel
import editing.EditingInterestTitleItemModel

import resource.ErrorResource
import resource.AvatarResult
import resource.Loading
import resource.Resource
import editing.EditingInterestModel

import category.ListCategory

import step.CreatorStep as FirstLoginStep
import creator.LocationFormModel

import app.categories.TagsRepository as CategoryRepository

import db.UserRole
import social.SocialEditItem

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

import org.zenmetix.mobile.ui.components.first.login.creator.state.FirstLoginCreatorUiState


import mapper.LocationFormMapper

import analytics.Analytics

/**
 * dataSource, textValidator and avatarRepository are internal so that action classes built around
 * this instance can reach them. In this class avatarRepository is used only for uploadAvatar, and
 * profileRepository only for updateProfile.
 */
class FirstLoginCreatorViewModel(
    private val categoryRepository: CategoryRepository,
    internal val dataSource: EventsUseCase,
    internal val textValidator: DataSource,
    private val profileRepository: ProfileUseCase,
    internal val avatarRepository: ProfileUseCase,
    private val sessionRoleUseCase: SessionRoleUseCase,
) : ViewModel() {
    /**
     * The social item picked for editing; socialToEdit returns null while this is null.
     */
    internal var job: SocialItemModel? = null
    /**
     * userRole is read once when the view model is built, but continueFlow and goToPreviousStep
     * call resolveRoleKind again rather than reading this field.
     */
    internal val uiState =
        MutableStateFlow(FirstLoginCreatorUiState(userRole = sessionRoleUseCase.resolveRoleKind()))
    val uiStateHolder = uiState.asStateFlow()

    /**
     * Filled by each successful category load; interests and the item list from buildCategoryItems
     * are both built from it.
     */
    private val categories = arrayListOf<ListCategory>()

    internal var interests = arrayListOf<Interest>()
    /**
     * Holds Interest objects, not ids, and buildCategoryItems matches them by id; it starts out
     * with the tags from the stored profile.
     */
    internal val selectedIds = arrayListOf<Interest>()

    internal var selectedTags: MutableList<SocialItemModel> = mutableListOf()

    /**
     * name and address copy the profile's aboutMe and address. address, not state.location, is
     * what validateAddressResult sends when saving.
     */
    var name = ""
    var address = LocationFormModel()

    init {
        getCategories()
    }

    /**
     * Fills the local fields from the stored profile first, so the first successful load can
     * publish them together with the category list.
     */
    private fun getCategories() {
        Analytics.userProfile?.let { selectedIds.addAll(it.tags) }
        name = Analytics.userProfile?.aboutMe ?: ""
        Analytics.userProfile?.address?.let {
            address = LocationFormMapper.toLocationForm(it)
        }
        Analytics.userProfile?.let {
            // The profile's social items come from b_2.v and go into a new mutable list so that
            // actions can change them.
            selectedTags = b_2.v(it).toMutableList()
        }
        // On error the retry lambda reruns this whole function, including the profile seeding
        // above.
        categoryRepository.getCategories().onEach {
            when (it) {
                is ErrorResource -> emitEffect(this) { getCategories() }
                is Loading -> uiState.update { state ->
                    state.copy(isLoading = true)
                }

                is AvatarResult -> {
                    // Example: categories holding 3 and 2 interests give an interests list of 5,
                    // which replaces the old list in full.
                    categories.addAll(it.data)
                    val listInterest = arrayListOf<Interest>()
                    categories.forEach { category ->
                        listInterest.addAll(category.interests)
                    }
                    interests = listInterest

                    // The interest button turns active only when at least one interest is already
                    // selected.
                    uiState.update { state ->
                        state.copy(
                            isLoading = false,
                            interestItems = buildCategoryItems(),
                            aboutMe = name,
                            socialItems = selectedTags,
                            location = address,
                            interestButtonIsActive = selectedIds.isNotEmpty()
                        )
                    }
                }
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Builds a flat list with a title item for each category, followed by that category's
     * interests. Example: category A with interests 1 and 2, and selectedIds holding id 2, gives
     * [Title(A), Item(1, false), Item(2, true)].
     */
    internal fun buildCategoryItems() = arrayListOf<EditingInterestModel>().apply {
        categories.forEach { category ->
            val tempList = arrayListOf<EditingInterestModel>()
            tempList.add(
                EditingInterestTitleItemModel(
                    title = category.name,
                    itemId = category.id
                )
            )
            tempList.addAll(
                category.interests.map { interest ->
                    EditingInterestItemModel(
                        id = interest.id,
                        name = interest.name,
                        selected = selectedIds.map { it.id }.contains(interest.id)
                    )
                })
            addAll(tempList)
        }
    }

    /**
     * Moves to the step before the current one in the order interest, avatar, social, about,
     * location. For example location goes to about and social goes to avatar. Interest and avatar
     * both go to interest, and any other step goes to social.
     */
    fun goToNextStep() {
        uiState.update { state ->
            state.copy(
                currentStep = when (uiStateHolder.value.currentStep) {
                    FirstLoginStep.STEP_INTEREST, FirstLoginStep.STEP_AVATAR -> {
                        FirstLoginStep.STEP_INTEREST
                    }

                    FirstLoginStep.STEP_SOCIAL -> {
                        FirstLoginStep.STEP_AVATAR
                    }

                    FirstLoginStep.STEP_ABOUT -> {
                        FirstLoginStep.STEP_SOCIAL
                    }

                    FirstLoginStep.STEP_LOCATION -> {
                        FirstLoginStep.STEP_ABOUT
                    }

                    else -> {
                        FirstLoginStep.STEP_SOCIAL
                    }
                }
            )
        }
    }

    /**
     * Sets only showDashboard; isLoading is left as it is.
     */
    fun setLoading() {
        uiState.update { state ->
            state.copy(
                showDashboard = true,
            )
        }
    }

    /**
     * Moves forward one step, the reverse of goToNextStep, and clears isLoading. Leaving the
     * interest step also loads actualAvatar from the stored profile. Any step not listed here
     * leaves the state unchanged.
     */
    internal fun continueFlow() {
        when (uiStateHolder.value.currentStep) {
            FirstLoginStep.STEP_INTEREST -> uiState.update { state ->
                state.copy(isLoading = false, actualAvatar = Analytics.userProfile?.avatar)
                    .copy(currentStep = FirstLoginStep.STEP_AVATAR)
            }

            FirstLoginStep.STEP_SOCIAL -> uiState.update { state ->
                state.copy(isLoading = false, currentStep = FirstLoginStep.STEP_ABOUT)
            }

            FirstLoginStep.STEP_AVATAR -> uiState.update { state ->
                state.copy(isLoading = false, currentStep = FirstLoginStep.STEP_SOCIAL)
            }

            FirstLoginStep.STEP_ABOUT -> uiState.update { state ->
                state.copy(isLoading = false, currentStep = FirstLoginStep.STEP_LOCATION)
            }

            FirstLoginStep.STEP_LOCATION -> {
                // After the location step an employee is sent to the employee success screen and
                // closes the dialog; every other role gets showDashboard.
                if (sessionRoleUseCase.resolveRoleKind() == UserRole.employee) {
                    uiState.update { state ->
                        state.copy(isLoading = false, showDialog = false, navigateToEmployeeSuccess = true)
                    }
                } else {
                    setLoading()
                }
            }

            else -> Unit
        }
    }

    /**
     * Reloads aboutMe from the stored profile into both name and the state, dropping any unsaved
     * text.
     */
    fun updateName() {
        name = Analytics.userProfile?.aboutMe ?: ""
        uiState.update { state ->
            state.copy(aboutMe = name)
        }
    }

    /**
     * Sets isLoading before subscribing, always with hasRole = false. On success it stores the
     * returned profile and moves forward through continueFlow. On error it stores a retry that
     * resends the same body.
     */
    private fun sendUserBodyToApi(body: UserProfileUpdateModel) {
        uiState.update { state ->
            state.copy(isLoading = true)
        }

        profileRepository.updateProfile(body, hasRole = false)
            .onEach {
                when (it) {
                    is ErrorResource -> emitEffect(this) { sendUserBodyToApi(body) }
                    is Loading -> uiState.update { state ->
                        state.copy(isLoading = true)
                    }

                    is AvatarResult -> {
                        Analytics.userProfile = it.data
                        continueFlow()
                    }
                }
            }.launchIn(viewModelScope)
    }

    /**
     * Marks the location validated only when city, number, street and zipcode are all non-empty;
     * any one empty string gives false. The server is not contacted here.
     */
    fun validateAddress() {
        uiState.update { state ->
            val location = state.location
            state.copy(
                location = location.copy(
                    isValidated = uiStateHolder.value.location.run {
                        city.isNotEmpty() && number.isNotEmpty() && street.isNotEmpty() && zipcode.isNotEmpty()
                    },
                )
            )
        }
    }

    // Handles the result of the address validation request.
    private fun validateAddressResult(resource: Resource<Unit>) {
        when (resource) {
            is ErrorResource -> {
                // A 400 counts as a bad address, shown on the field without the general error. Any
                // other code also raises the general error. Neither path stores a retry lambda.
                if (resource.code == 400) {
                    uiState.update { state ->
                        state.copy(
                            isLoading = false,
                            isGeneralError = false,
                            location = state.location.copy(
                                isValidated = false,
                                isError = true
                            )
                        )
                    }
                } else {
                    uiState.update { state ->
                        state.copy(
                            isLoading = false,
                            isGeneralError = true,
                            location = state.location.copy(isValidated = false, isError = true)
                        )
                    }
                }
            }

            is Loading -> uiState.update { state ->
                state.copy(
                    isLoading = true,
                )
            }

            is AvatarResult -> {
                // Starts saving the address built from the address field. The state is then marked
                // validated and error-free without waiting for the save result.
                sendUserBodyToApi(
                    UserProfileUpdateModel(
                        address = Address(
                            city = address.city,
                            zipcode = address.zipcode,
                            street = address.street,
                            house = address.number
                        )
                    )
                )
                uiState.update { state ->
                    state.copy(
                        isLoading = false,
                        isGeneralError = false,
                        location = state.location.copy(isValidated = true, isError = false)
                    )
                }
            }
        }
    }

    /**
     * Unlike sendUserBodyToApi, this does not set isLoading before subscribing; it relies on the
     * flow's Loading emission.
     */
    fun sendAvatar(avatar: String) {
        avatarRepository.uploadAvatar(avatar).onEach {
            when (it) {
                is ErrorResource -> {
                    emitEffect(this) {
                        sendAvatar(avatar)
                    }
                }

                is Loading -> uiState.update { state ->
                    state.copy(
                        isLoading = true,
                    )
                }

                is AvatarResult -> {
                    Analytics.userProfile = it.data
                    continueFlow()
                }
            }
        }.launchIn(viewModelScope)
    }

    /**
     * A 400 shows the server message as aboutMeError, or an empty string when the message is null.
     * Other errors store a retry of the same text, Loading changes nothing, and success saves the
     * text as aboutMe.
     */
    fun validateText(text: String) {
        textValidator.validate(text).onEach {
            when (it) {
                is ErrorResource -> {
                    if (it.code == 400) {
                        uiState.update { state ->
                            state.copy(
                                aboutMeError = it.message ?: ""
                            )
                        }
                    } else {
                        emitEffect(this) {
                            validateText(text)
                        }
                    }
                }

                is Loading -> {}

                is AvatarResult -> {
                    sendUserBodyToApi(UserProfileUpdateModel(aboutMe = text))
                }
            }
        }.launchIn(viewModelScope)
    }

    // The screen's actions; the bodies live in the creator's action classes.
    fun clearGeneralErrorAndLoading() = FirstLoginCreatorViewFn3(this)()

    /**
     * Each of these functions builds a new action object around this instance and calls it at
     * once, so no action object is reused between calls.
     */
    fun clearGeneralError() = FirstLoginCreatorViewFn4(this)()

    fun hideSkipLocationBottomSheet() = FirstLoginCreatorViewFn5(this)()

    fun goToDashboard() = FirstLoginCreatorViewFn6(this)()

    fun canShowBackButton(): Boolean = FirstLoginCreatorViewFn7(this)()

    fun goToBackStep() = FirstLoginCreatorViewFn8(this)()

    fun getStep(): Int = FirstLoginCreatorViewFn9(this)()

    fun skipAndGoToNextStep() = StepNavigationAction(this)()

    fun actualizationInterestId(id: Long) = ToggleInterestAction(this)(id)

    fun sendTagToApi() = SaveInterestsAction(this)()

    fun clearErrorAboutMe() = ClearAboutMeAction(this)()

    fun goToEditSocialView(item: SocialItemModel) = SelectSocialItemAction(this)(item)

    fun removeSocial(id: Long) = SocialItemSelectedAction(this)(id)

    fun sendSocialToApi() = SaveSocialLinksAction(this)()

    fun editSocial(id: Long, url: String) = FirstLoginCreatorViewFn20(this)(id, url)

    fun setStreet(street: String) = FirstLoginCreatorViewFn22(this)(street)

    fun setCity(city: String) = FirstLoginCreatorViewFn23(this)(city)

    fun setNumber(number: String) = FirstLoginCreatorViewFn24(this)(number)

    fun setZipcode(zipcode: String) = FirstLoginCreatorViewFn25(this)(zipcode)

    /** Checks the address with the server and, when it exists, saves it (the location step's save). */
    fun saveAddress() = FirstLoginCreatorViewFn21(this)()

    /** The social link chosen for editing, as the edit step shows it. */
    val socialToEdit: SocialEditItem?
        get() = job?.let { SocialEditItem(it) }

    /**
     * Leaves the creator before its last save (the skip-location sheet): an employee goes to the
     * employee success screen, everyone else home, as after the location step.
     */
    internal fun goToPreviousStep() {
        // Follows the same role branch as the location step in continueFlow.
        if (sessionRoleUseCase.resolveRoleKind() == UserRole.employee) {
            uiState.update { state ->
                state.copy(isLoading = false, showDialog = false, navigateToEmployeeSuccess = true)
            }
        } else {
            setLoading()
        }
    }

    /** Re-checks that all four address fields are filled. */
    internal fun validateAddressForm() = validateAddress()

    /**
     * These wrappers expose private functions to the action classes, which only get this instance.
     */
    internal fun onAddressValidated(result: Resource<Unit>) = validateAddressResult(result)

    internal fun sendUserBody(body: UserProfileUpdateModel) = sendUserBodyToApi(body)

    companion object {
        // Stores action as lastSendToApi, turns on the general error and clears loading. Each new
        // failure replaces the stored retry, and calling that lambda sends the failed request
        // again.
        fun emitEffect(
            clazz: FirstLoginCreatorViewModel,
            action: () -> Unit,
        ) {
            clazz.uiState.update { state ->
                state.copy(
                    isLoading = false,
                    lastSendToApi = action,
                    isGeneralError = true,
                )
            }
        }
    }
}
