/*
 * Drives the add-or-edit event form: it loads an existing event or starts an empty one, mirrors
 * the shared form into screen state, checks the fields, saves the event and uploads its picture.
 * The shared EventFilterStateHolder holds the form being typed. observeEventFromRepository copies
 * each change from it into AddEventUiState, adds the date errors, and works out whether saving is
 * allowed. Saving runs createOrEditEvent, then handleSuccessResponse, then getEventId, and ends
 * with isSendToApi set. A failed step stores itself in lastSendToApi so the error view can run it
 * again. The form must be started with initData (or init) before any update takes effect.
 */
package org.zenmetix.mobile.ui.components.main.content.events.addoredit

import com.google.gson.Gson
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import extensions.isTrue
import extensions.orFalse
import app.categories.TagsRepository as CategoriesRepository
import category.ListCategory as CategoryGroupModel
import app.eventfilter.EventFilterStateHolder
import app.eventfilter.LoadingState
import analytics.AnalyticsFlags
import analytics.Analytics
import java.time.OffsetDateTime
import java.time.ZoneId
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.event.mapper.EventMapper
import app.event.model.EventTabItemModel
import app.event.model.EventCreateOrEditItemModel
import app.event.model.EventModel as EventResponseModel
import app.event.model.EventCategoriesItemModel as SelectedCategoryModel
import extensions.orZero
import org.zenmetix.mobile.data.models.event.response.ValidateForbiddenWordsEventResponseDTO
import org.zenmetix.mobile.ui.components.main.content.events.addoredit.state.AddEventUiState
import org.zenmetix.mobile.ui.components.main.content.events.addoredit.validator.EventDetailsValidator
import org.zenmetix.mobile.ui.utils.prepareImageUpload as createImagePart
import org.zenmetix.mobile.ui.utils.formatDateTime
import resource.AvatarResult
import resource.ErrorResource
import resource.Loading
import app.viewmodel.ViewModelHolder
import session.LocalSessionConfiguration
import app.usecase.EventsQueryUseCase
import app.usecase.EventsUseCase
import app.usecase.SessionRoleUseCase
import androidx.navigation.NavHostController

/**
 * A negative eventId means a new event, and zero or more means editing that event. The two
 * EventsQueryUseCase instances split the work: eventsQueryUseCase edits an event and
 * eventsQueryUseCaseForCreate creates one. Of the two EventsUseCase instances, eventsUseCase
 * uploads pictures and eventsUseCaseById re-reads an event by id. Every flow is collected in
 * viewModelScope, so work in progress stops when the view model is cleared.
 */
class AddOrEditEventViewModel(
    savedStateHandle: SavedStateHandle,
    val eventsAddOrEditDataSource: EventFilterStateHolder,
    private val sessionRoleUseCase: SessionRoleUseCase,
    private val viewModelHolder: ViewModelHolder,
    private val categoriesRepository: CategoriesRepository,
    private val eventsQueryUseCase: EventsQueryUseCase,
    private val eventsUseCase: EventsUseCase,
    private val eventsQueryUseCaseForCreate: EventsQueryUseCase,
    private val eventsUseCaseById: EventsUseCase,
    private val resourceFactory: AddOrEditEventResourceFactory,
    private val eventDetailsValidator: EventDetailsValidator,
    private val localSessionConfiguration: LocalSessionConfiguration,
    private val showToolbarDataSource: LoadingState,
) : ViewModel() {
    
    /**
     * checkNotNull throws IllegalStateException when the navigation arguments carry no "eventId".
     * The "add next" route passes Long.MIN_VALUE, which lands in create mode because it is below
     * zero.
     */
    private val eventId: Long = checkNotNull(savedStateHandle.get<Long>("eventId"))
    
    private val _uiState = MutableStateFlow(AddEventUiState())
    val uiState: StateFlow<AddEventUiState> = _uiState.asStateFlow()

    /**
     * Runs once the event itself has been saved. An imageUrl starting with "http" is already a
     * remote picture, so nothing is uploaded and the event is re-read at once. Any other value is
     * turned into an upload part first.
     */
    private fun handleSuccessResponse(eventId: Long) {
        val imageUrl = uiState.value.eventModel.imageUrl
        if (imageUrl != null && imageUrl.startsWith("http")) {
            getEventId(eventId)
        } else {
            // When no part can be built, the upload is skipped and the saved event is re-read as
            // it stands.
            val image = createImagePart(imageUrl, "image", false)
            if (image != null) {
                eventsUseCase.uploadImage(eventId.toString(), image)
                    .onEach { resource ->
                        when (resource) {
                            is ErrorResource -> {
                                // A 400 response carries per-field validation messages in its
                                // body. Any other error offers a retry of the image upload for the
                                // saved event.
                                if (resource.code == 400) {
                                    applyForbiddenWords(resource.message.orEmpty())
                                } else {
                                    // This retries only the picture step for the already saved id,
                                    // so a retry does not create the event a second time.
                                    setLastSendToApi { handleSuccessResponse(eventId) }
                                }
                            }
                            is Loading -> _uiState.update {
                                it.copy(isLoading = true, showProgressButton = true)
                            }
                            is AvatarResult -> getEventId(eventId)
                        }
                    }
                    .launchIn(viewModelScope)
            } else {
                getEventId(eventId)
            }
        }
    }

    /**
     * Stores the request to repeat and shows the error view. retry() later runs the stored lambda,
     * so each failing step passes a call to itself or to the start of its chain.
     */
    private fun setLastSendToApi(onRetry: () -> Unit) {
        _uiState.update { it.copy(isLoading = false, isGeneralError = true, lastSendToApi = onRetry) }
    }

    /**
     * Only clears the error and shows loading. The stored request is not run here; retry() calls
     * this and then the stored lambda.
     */
    fun onRetryClicked() {
        _uiState.update { it.copy(isLoading = true, isGeneralError = false) }
    }

    /**
     * The event is sent as the request map that EventMapper builds from the merged form in
     * uiState. A 400 response fills the per-field errors. Any other error offers to resend the
     * whole save.
     */
    fun createOrEditEvent() {
        if (isEditMode()) {
            val eventsPageRequestEdit = EventMapper.toRequestMap(_uiState.value.eventModel)
            eventsQueryUseCase.fetchFilteredEvents(_uiState.value.eventModel.id, eventsPageRequestEdit)
                .onEach { resource ->
                    when (resource) {
                        is ErrorResource -> {
                            if (resource.code == 400) {
                                applyForbiddenWords(resource.message.orEmpty())
                            } else {
                                setLastSendToApi { createOrEditEvent() }
                            }
                        }
                        is Loading -> _uiState.update { 
                            it.copy(isLoading = true, showProgressButton = true)
                        }
                        is AvatarResult -> {
                            // Makes the events list reload after an edit.
                            AnalyticsFlags.shouldRefreshEvents = true
                            handleSuccessResponse(eventId = resource.data.id)
                        }
                    }
                }
                .launchIn(viewModelScope)
        } else {
            val eventsPageRequest = EventMapper.toRequestMap(_uiState.value.eventModel)
            eventsQueryUseCaseForCreate.createEvent(eventsPageRequest)
                .onEach { resource ->
                    when (resource) {
                        is ErrorResource -> {
                            if (resource.code == 400) {
                                applyForbiddenWords(resource.message.orEmpty())
                            } else {
                                setLastSendToApi { createOrEditEvent() }
                            }
                        }
                        is Loading -> _uiState.update { 
                            it.copy(isLoading = true, showProgressButton = true)
                        }
                        is AvatarResult -> {
                            // Records that this user has now created an event. The next initData
                            // then sets showTutorial to false.
                            Analytics.userProfile = Analytics.userProfile?.copy(hasEventCreated = true)
                            handleSuccessResponse(eventId = resource.data.id)
                        }
                    }
                }
                .launchIn(viewModelScope)
        }
    }

    /**
     * Rebuilds the state from scratch, dropping errors and flags from any earlier session. The
     * funding section is shown only when the session configuration enables financial support and
     * the shared event is not online. That event is read before create mode resets it, so it still
     * reflects the previous form.
     */
    fun initData() {
        val showMap = localSessionConfiguration.configuration?.isFinancialSupportEnabled.orFalse() &&
            !eventsAddOrEditDataSource.event.value.isOnline
        _uiState.value = AddEventUiState(isEventFundingContentVisible = showMap)
        if (isEditMode()) {
            getEventDetails()
        } else {
            _uiState.update {
                it.copy(
                    isSendToApi = false,
                    showTutorial = !Analytics.userProfile?.hasEventCreated.isTrue()
                )
            }
            // Empties the shared form before the observer starts, so the first value collected is
            // a blank model.
            eventsAddOrEditDataSource.setEvent(EventCreateOrEditItemModel())
            observeEventFromRepository()
        }
    }

    /**
     * The first of three chained loads in edit mode: the event, then the categories, then the
     * school classes. Each step starts only on the previous step's result. An error in any step
     * stores getEventDetails as the retry, so a retry always restarts from the event.
     */
    fun getEventDetails() {
        eventsUseCaseById.updateEventStatus(eventId.toString(), false).onEach {
            when (it) {
                is ErrorResource -> setLastSendToApi { getEventDetails() }
                is Loading -> _uiState.update { it.copy(isLoading = true) }
                is AvatarResult -> getCategories(it.data)
            }
        }.launchIn(viewModelScope)
    }

    private fun getCategories(event: EventResponseModel) {
        categoriesRepository.categories().onEach {
            when (it) {
                is ErrorResource -> setLastSendToApi { getEventDetails() }
                is Loading -> _uiState.update { it.copy(isLoading = true) }
                is AvatarResult -> getSchoolClasses(event, it.data)
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Turns the server event into the form model, using the category tree and the school classes.
     */
    private fun getSchoolClasses(event: EventResponseModel, categories: List<CategoryGroupModel>) {
        viewModelHolder.schoolClasses().onEach {
            when (it) {
                is ErrorResource -> setLastSendToApi { getEventDetails() }
                is Loading -> _uiState.update { it.copy(isLoading = true) }
                is AvatarResult -> {
                    // The user's role kind and the class list let EventMapper work out which
                    // classes and groups were chosen.
                    val profile = sessionRoleUseCase.resolveRoleKind()
                    val schoolClass = it.data
                    val address = event.address
                    val postalCode = address?.postalCode.orEmpty()
                    val city = address?.city.orEmpty()
                    val street = address?.street.orEmpty()
                    val buildingNumber = address?.buildingNumber.orEmpty()
                    val isOnline = event.isOnline.orFalse()
                    val audience = event.audience
                    val isForWholeSchool = EventMapper.isForWholeSchool(audience)
                    val url = event.url.orEmpty()
                    val visibility = event.visibility.orZero()
                    // Flattens every group to its subcategories and keeps those whose id is in the
                    // event's categoryIds. For example, groups A{1,2} and B{3} with categoryIds
                    // [2,3] give the selected subcategories 2 and 3, in tree order.
                    val selectedCategories = categories
                        .flatMap { category -> category.subcategories }
                        .mapNotNull { subcategory ->
                            if (event.categoryIds?.contains(subcategory.id) == true) {
                                SelectedCategoryModel(subcategory.id, subcategory.name)
                            } else {
                                null
                            }
                        }
                    // Employees count as recipients when the audience roles include "employee".
                    val forEmployees = audience.roles?.contains("employee").orFalse()
                    val selectedClasses = EventMapper.selectedClasses(
                        audience,
                        profile,
                        schoolClass,
                        EventMapper.isForWholeSchool(audience).orFalse()
                    )
                    val selectedGroups = EventMapper.selectedGroups(
                        audience,
                        profile,
                        schoolClass,
                        EventMapper.isForWholeSchool(audience).orFalse()
                    )
                    val isImportant = event.isImportant.orFalse()
                    // address is left empty here because the observer rebuilds it from the street,
                    // number, postal code and city.
                    val eventModel = EventCreateOrEditItemModel(
                        id = event.id,
                        imageUrl = event.imageUrl,
                        postalCode = postalCode,
                        city = city,
                        street = street,
                        buildingNumber = buildingNumber,
                        address = "",
                        title = event.title,
                        description = event.description,
                        startDatetime = event.startDatetime,
                        endDatetime = event.endDatetime,
                        isOnline = isOnline,
                        isForWholeSchool = isForWholeSchool,
                        url = url,
                        visibility = visibility,
                        categories = selectedCategories,
                        forEmployees = forEmployees,
                        selectedClasses = selectedClasses,
                        selectedGroups = selectedGroups,
                        isImportant = isImportant,
                    )
                    eventsAddOrEditDataSource.setEvent(eventModel)
                    // This is the snapshot that onBackClicked compares against to spot unsaved
                    // edits. The start and end dates are kept unformatted here.
                    _uiState.update { state -> state.copy(originalEventModel = eventModel) }
                    observeEventFromRepository()
                }
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Each call starts another collector that runs until viewModelScope ends. Every value written
     * to the shared form passes through both updates below, in order.
     */
    private fun observeEventFromRepository() {
        viewModelScope.launch {
            eventsAddOrEditDataSource.event.collect { event ->
                _uiState.update { state ->
                    val endDatetime = formatDateTime(event.endDatetime)
                    val startDatetime = formatDateTime(event.startDatetime)
                    // All parts empty gives " ,  ", which is 4 characters. The text is shown only
                    // when longer than 6. For example, postal code "1" alone gives " , 1 " (5
                    // characters), which stays hidden, while street "Main" alone gives "Main ,  "
                    // (8 characters), which is shown.
                    val fullAddress = "${event.street} ${event.buildingNumber}, ${event.postalCode} ${event.city}"
                    // Only show the address once some of its parts are filled in
                    val address = if (fullAddress.length > 6) fullAddress else ""
                    val eventModel = state.eventModel.copy(
                        id = event.id,
                        imageUrl = event.imageUrl,
                        postalCode = event.postalCode,
                        city = event.city,
                        street = event.street,
                        buildingNumber = event.buildingNumber,
                        address = address,
                        title = event.title,
                        description = event.description,
                        startDatetime = startDatetime,
                        endDatetime = endDatetime,
                        isOnline = event.isOnline,
                        isForWholeSchool = event.isForWholeSchool,
                        url = event.url,
                        visibility = event.visibility,
                        categories = event.categories,
                        forEmployees = event.forEmployees,
                        selectedClasses = event.selectedClasses,
                        selectedGroups = event.selectedGroups,
                        isImportant = event.isImportant,
                    )
                    // Inside update, uiState.value is still the state before this change. A
                    // start-date error, such as one from the server, survives only while the
                    // formatted start date is unchanged; editing the date clears it.
                    val startDateError = if (startDatetime == uiState.value.eventModel.startDatetime) {
                        uiState.value.startDateError
                    } else {
                        ""
                    }
                    var endDateError = ""
                    if (startDatetime.isNotEmpty() && endDatetime.isNotEmpty()) {
                        // Parsing uses the raw strings, not the formatted ones. Both must be
                        // ISO-8601 with an offset, or OffsetDateTime.parse throws
                        // DateTimeParseException.
                        val start = OffsetDateTime.parse(event.startDatetime).atZoneSameInstant(ZoneId.systemDefault())
                        // End at or before start is an error. For example, a start and end both at
                        // 10:00 give equal epoch seconds, so the error is set. When both dates are
                        // valid and in order, any earlier end error is cleared.
                        if (OffsetDateTime.parse(event.endDatetime).atZoneSameInstant(ZoneId.systemDefault())
                                .toEpochSecond() <= start.toEpochSecond()
                        ) {
                            endDateError = resourceFactory.context.getString(2131951946)
                        }
                    } else if (endDatetime == uiState.value.eventModel.endDatetime) {
                        endDateError = uiState.value.endDateError
                    }
                    val configuration = localSessionConfiguration.configuration
                    // The funding section follows the online switch live. It is recomputed on
                    // every change, not only in initData.
                    val showMap = configuration != null && configuration.isFinancialSupportEnabled && !event.isOnline
                    state.copy(
                        startDateError = startDateError,
                        endDateError = endDateError,
                        eventModel = eventModel,
                        isEventFundingContentVisible = showMap
                    )
                }
                // This runs as a second update so that uiState.value already holds the model
                // merged just above. The save check therefore sees the latest form.
                _uiState.update { state ->
                    val model = uiState.value.eventModel
                    // Title, description, location, dates, recipients and categories must be filled in
                    val isSaveEnabled = model.title.length in 1..128 &&
                        model.description?.length in 1..2500 &&
                        (model.isOnline || model.postalCode.isNotEmpty() && model.city.isNotEmpty() &&
                            model.street.isNotEmpty() && model.buildingNumber.isNotEmpty()) &&
                        model.startDatetime.isNotEmpty() && model.endDatetime.isNotEmpty() &&
                        (model.selectedClasses.isNotEmpty() || model.selectedGroups.isNotEmpty() ||
                            model.forEmployees || model.isForWholeSchool == true) &&
                        model.categories.isNotEmpty()
                    // Every form change also ends the loading state.
                    state.copy(isLoading = false, isActiveCreateButton = isSaveEnabled)
                }
            }
        }
    }

    /**
     * Re-reads the saved event by id, the last step of a save. Success publishes it and marks the
     * send done with isSendToApi and isCreateOrEditEventResponseOk.
     */
    fun getEventId(eventId: Long) {
        eventsUseCaseById.updateEventStatus(eventId.toString(), false)
            .onEach {
                when (it) {
                    is ErrorResource -> setLastSendToApi { getEventId(eventId) }
                    is Loading -> _uiState.update { it.copy(isLoading = true) }
                    is AvatarResult -> {
                        // Publishes the re-fetched event for other screens, and has the events
                        // list reload so a new event shows there.
                        AnalyticsFlags.editedEvent =
                            EventTabItemModel(it.data)
                        AnalyticsFlags.shouldRefreshEvents = true
                        // Emits false on showToolbar. hideToolbar emits true on the same flow.
                        showToolbarDataSource.showToolbar.emit(false)
                        _uiState.update { it.copy(isLoading = false, isSendToApi = true, isCreateOrEditEventResponseOk = true) }
                    }
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * Edit mode also asks the event details to reload. isSendToApi is reset so the success step
     * does not repeat.
     */
    fun onEventSaved() {
        if (isEditMode()) {
            AnalyticsFlags.shouldRefreshEventDetails = true
        }
        _uiState.update { it.copy(isSendToApi = false, goToEventsView = true, isEditEvent = isEditMode()) }
    }

    /**
     * After a finished save the screen leaves at once. Otherwise the user leaves directly only
     * when the form equals its starting point, and is asked first when it does not.
     */
    fun onBackClicked(onNavigateBack: () -> Unit) {
        if (_uiState.value.isSendToApi) {
            onNavigateBack()
        } else {
            val currentEvent = _uiState.value.eventModel
            
            if (isEditMode()) {
                val originalEvent = _uiState.value.originalEventModel
                // The form in uiState holds formatted dates while the snapshot holds raw ones. The
                // snapshot's dates are formatted first so that data-class equality compares like
                // with like.
                val originalEventFormated = originalEvent.copy(
                    endDatetime = formatDateTime(originalEvent.endDatetime),
                    startDatetime = formatDateTime(originalEvent.startDatetime),
                )
                
                if (originalEventFormated == currentEvent) {
                    onNavigateBack()
                } else {
                    setShowCancelDialog(true)
                }
            } else {
                // In create mode the starting point is a default EventCreateOrEditItemModel.
                if (currentEvent == EventCreateOrEditItemModel()) {
                    onNavigateBack()
                } else {
                    setShowCancelDialog(true)
                }
            }
        }
    }

    /**
     * Parses the body of a 400 response with Gson into per-field messages. It replaces all five
     * field errors together and hides the progress button.
     */
    private fun applyForbiddenWords(data: String) {
        // Only the first message of each field is shown. A field missing from the body becomes an
        // empty string, which clears its previous error. The URL message goes under the link
        // field.
        val originalEvent = Gson().fromJson(data, ValidateForbiddenWordsEventResponseDTO::class.java)
        // Safe extraction with null checks
        val title = originalEvent.title?.firstOrNull().orEmpty()
        val description = originalEvent.description?.firstOrNull().orEmpty()
        val startDatetime = originalEvent.startDatetime?.firstOrNull().orEmpty()
        val endDatetime = originalEvent.endDatetime?.firstOrNull().orEmpty()
        val url = originalEvent.urlError?.firstOrNull().orEmpty()
        _uiState.update {
            it.copy(
                isLoading = false,
                titleError = title,
                descriptionError = description,
                startDateError = startDatetime,
                endDateError = endDatetime,
                urlError = url,
                showProgressButton = false
            )
        }
    }

    fun hideToolbar() {
        viewModelScope.launch {
            showToolbarDataSource.showToolbar.emit(true)
        }
    }

    fun setShowCancelDialog(show: Boolean) {
        _uiState.update { it.copy(showCancelDialog = show) }
    }

    /**
     * The id from the route decides the mode. For example, 0 or more means edit, while -1 or
     * Long.MIN_VALUE means create.
     */
    fun isEditMode(): Boolean = eventId >= 0L

    // What the screen calls.

    /** The account type that picks the success screen (getAccountType). */
    val userPreferences: SessionRoleUseCase get() = sessionRoleUseCase

    /** "Add next" on the success screen: the form is left for an empty new one. */
    private var addNextEvent = false

    fun init() = initData()

    // The names the form's action classes use.
    val repository: EventFilterStateHolder get() = eventsAddOrEditDataSource
    /**
     * Both return the same backing flow as uiState, so a write through either changes the screen
     * state directly.
     */
    val uiStateFlow: MutableStateFlow<AddEventUiState> get() = _uiState
    val addEventUiStateFlow: MutableStateFlow<AddEventUiState> get() = _uiState
    fun sendEvent() = createOrEditEvent()
    fun confirmDiscard(onNavigateBack: () -> Unit) = onBackClicked(onNavigateBack)
    fun whenPending(onNavigateBack: () -> Unit) = onBackClicked(onNavigateBack)

    /** The error view's retry: clears the error before the stored request runs again. */
    fun onSave() = onRetryClicked()

    /** Shows or hides the error view. */
    fun refresh(isGeneralError: Boolean) = _uiState.update { it.copy(isGeneralError = isGeneralError) }

    /** Back without a navigator: the screen leaves (navigateBack) once nothing unsaved is lost. */
    fun onBack() = onBackClicked { _uiState.update { it.copy(navigateBack = true) } }

    /** Empties the shared event form. */
    fun clearForm() = eventsAddOrEditDataSource.setEvent(EventCreateOrEditItemModel())

    /** Back (system or toolbar): leaves at once when nothing is unsaved, else asks first. */
    fun cancelEditing(navController: NavHostController) = onBackClicked { navController.popBackStack() }

    fun dismissCancel() = setShowCancelDialog(false)

    /** The user gives up the unsaved changes. */
    fun confirmCancel(navController: NavHostController) {
        setShowCancelDialog(false)
        navController.popBackStack()
    }

    /** Repeats the request that failed. */
    fun retry(state: AddEventUiState) {
        onRetryClicked()
        state.lastSendToApi()
    }

    /**
     * Clears the error and loading flags, then leaves without retrying.
     */
    fun dismissError(navController: NavHostController) {
        _uiState.update { it.copy(isLoading = false, isGeneralError = false) }
        navController.popBackStack()
    }

    /**
     * Reads the current shared form, applies the change and writes it back. The collector in
     * observeEventFromRepository then rebuilds the UI state, so each change shows only after
     * initData has started that collector.
     */
    private fun updateForm(change: (EventCreateOrEditItemModel) -> EventCreateOrEditItemModel) =
        eventsAddOrEditDataSource.setEvent(change(eventsAddOrEditDataSource.event.value))

    fun updateTitleEvent(title: String) {
        updateForm { it.copy(titleEvent = title) }
        // Typing in a field clears that field's server error.
        _uiState.update { it.copy(titleError = "") }
    }

    fun updateDescriptionEvent(description: String) {
        updateForm { it.copy(descriptionEvent = description) }
        _uiState.update { it.copy(descriptionError = "") }
    }

    fun updateLink(link: String) {
        updateForm { it.copy(linkEvent = link) }
        _uiState.update { it.copy(urlError = "") }
    }

    /** The picked (cropped) picture; an empty value removes the picture. */
    fun updateUrlEvent(imageUrl: String) = updateForm { it.copy(image = imageUrl.ifEmpty { null }) }

    /** An event that is not online has no link, so leaving online clears the link and its error. */
    fun changeOnlineEvent(isOnline: Boolean) {
        if (isOnline) {
            updateForm { it.copy(isOnlineEvent = true) }
        } else {
            _uiState.update { it.copy(urlError = "") }
            updateForm { it.copy(isOnlineEvent = false, linkEvent = "") }
        }
    }

    /** Turning the funding request on also opens its conditions. */
    fun changeEventFunding(withFunding: Boolean, navController: NavHostController) {
        // The switch is stored in the shared form before navigation, so the choice is kept when
        // the user returns from the conditions screen.
        updateForm { it.copy(isEventFundingSwitchChecked = withFunding) }
        if (withFunding) navController.navigate("eventsFundingConditions")
    }

    /** The first-event tutorial has been opened. */
    fun onTutorialShown() = _uiState.update { it.copy(showTutorial = false) }

    // The success screens: closing (or the main button) leaves the form; "add next" opens a new one.
    fun onSuccessPrimary() {
        // Remembers "add next" for navigateBack. Setting navigateBack to true lets the screen call
        // navigateBack with its navigator.
        addNextEvent = true
        _uiState.update { it.copy(navigateBack = true) }
    }

    /**
     * Every other success action ends the same way as onEventSaved. The navigator argument is not
     * used by these.
     */
    fun onSuccessPrimaryBack(navController: NavHostController) = onEventSaved()
    fun onSuccessHigh() = onEventSaved()
    fun onSuccessHighBack(navController: NavHostController) = onEventSaved()
    fun onSuccessParent() = onEventSaved()
    fun onSuccessParentBack(navController: NavHostController) = onEventSaved()
    fun onSuccessTeacher() = onEventSaved()
    fun onSuccessTeacherBack(navController: NavHostController) = onEventSaved()

    fun navigateBack(navController: NavHostController) {
        // Resetting navigateBack to null keeps the screen from handling the same request twice.
        _uiState.update { it.copy(navigateBack = null) }
        if (isEditMode()) {
            AnalyticsFlags.shouldRefreshEventDetails = true
        }
        navController.popBackStack()
        // After "add next", a new form opens with Long.MIN_VALUE as its id. That value is
        // negative, so the new screen starts in create mode.
        if (addNextEvent) {
            navController.navigate("eventsAddView/${Long.MIN_VALUE}")
        }
    }

    companion object {
        const val DEFAULT_ID = 0
    }
}
