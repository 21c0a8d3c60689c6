/*
 * Holds the state of an events list screen and loads its events page by page through use cases
 * chosen by the selected chip tab. Each request returns a flow of Loading, AvatarResult and
 * ErrorResource values, or of ParticipationResult values, that the code turns into copies of one
 * EventsUiState held in uiStateFlow. Flags in AnalyticsFlags carry cancel and update results
 * between requests: cancelEvent and actualizationEvent set them, and updateViews and refreshList
 * read and reset them. Any failed request calls showMessage, which stores the failed call as a
 * lambda so the screen can run it again.
 */
package org.zenmetix.mobile.ui.components.main.content.events.list

import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.eventfilter.FilterCounter
import extensions.replaceItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.event.mapper.EventMapper
import app.event.model.EventsTab as ChooseChipsFilterType
import app.event.model.EventTabItemModel
import app.event.model.EventsListModel
import app.event.model.JoinExitPeriodicEventRequestParams
import org.zenmetix.mobile.data.models.event.request.EventRequest
import org.zenmetix.mobile.ui.components.main.content.events.list.banner.CompleteProfileType
import org.zenmetix.mobile.ui.components.main.content.events.list.banner.ForYouBannerType
import org.zenmetix.mobile.ui.components.main.content.events.list.factory.GetEventsListParamsFactory
import org.zenmetix.mobile.ui.components.main.content.events.list.state.BottomSheetViewTypeState
import org.zenmetix.mobile.ui.components.main.content.events.list.state.EventsUiState
import org.zenmetix.mobile.ui.components.main.toolbar.datasource.ToolbarDataSource
import participation.ParticipationResult
import resource.AvatarResult
import resource.ErrorResource
import resource.Loading
import resource.Resource
import analytics.Analytics
import analytics.AnalyticsFlags
import androidx.navigation.NavController
import app.usecase.EventsPageParams
import app.usecase.EventsQueryUseCase
import app.usecase.EventsUseCase
import app.usecase.SessionRoleUseCase
import app.usecase.SettingsUseCase
import extensions.orZero

/**
 * Takes several use case instances typed alike, so each job depends on which constructor argument
 * is passed in which slot.
 */
class EventsViewModel(
    savedStateHandle: SavedStateHandle,
    internal val eventsApi: SessionRoleUseCase,
    private val eventCancelApi: EventsQueryUseCase,
    private val createEventUseCase: EventsUseCase,
    private val eventsListUseCase: EventsUseCase,
    private val joinEventUseCase: EventsUseCase,
    private val quitEventApi: EventsQueryUseCase,
    private val toolbarDataSource: ToolbarDataSource,
    internal val eventsFilterDataSource: FilterCounter,
    private val actualizationApi: EventsUseCase,
    private val paramsFactory: GetEventsListParamsFactory,
    internal val recommendedFilters: SettingsUseCase,
    private val secondaryFilters: SettingsUseCase
) : ViewModel() {

    /**
     * The single source of screen state; every method changes it through update with copy.
     */
    internal val uiStateFlow = MutableStateFlow(
        EventsUiState()
    )
    /**
     * Read-only view of uiStateFlow for the screen to collect.
     */
    val uiState = uiStateFlow.asStateFlow()

    // The state under the name the list's actions update it by.
    internal val mutableUiState get() = uiStateFlow

    /**
     * Tells which chip the list starts on; checkNotNull throws IllegalStateException if the saved
     * state has no value under that key.
     */
    private val isMyEvent = checkNotNull(savedStateHandle.get<Boolean>("isMyEvent"))

    /**
     * Page number to request next; null both before the first page loads and after the last page
     * has loaded.
     */
    private var page: Int? = null

    /**
     * The collection of the current list request, kept so that a first-page reload can cancel it.
     */
    private var listJob: Job? = null

    /**
     * True only when a profile exists and its isActiveUser is not true; a missing profile gives
     * false.
     */
    private fun hasProfile(): Boolean{
        return Analytics.userProfile != null && Analytics.userProfile?.isActiveUser != true
    }

    init {
        // The toolbar's filter and add-event icons are shown only when hasProfile() is false.
        toolbarDataSource.showSettingsButton.value = !hasProfile()
        toolbarDataSource.showSearchButton.value = !hasProfile()

        // In this branch no events are loaded; the state only gets the name and the block flag.
        if(hasProfile()) {
            uiStateFlow.update {
                it.copy(
                    userName = Analytics.userProfile?.dashboardData?.name ?: "",
                    userIsBlock = hasProfile()
                )
            }
        }else{
            uiStateFlow.update {
                it.copy(
                    isLoading = true,
                    chooseChipsFilterType = if (isMyEvent) ChooseChipsFilterType.MY_EVENTS else ChooseChipsFilterType.FOR_YOU
                )
            }
            // Resets the filter before the first load, so every new instance starts unfiltered.
            eventsFilterDataSource.filter = null
            eventsFilterDataSource.selectedItems = emptyList()
            getEventsList(
                true
            )

            setFilterCountInToolbarIcon()

            updateBanner()
        }

    }

    companion object

    private fun updateViews(result: Resource<EventsListModel>) {
        when (result) {
            is AvatarResult -> {
                // Takes the page number from the next URL, so a next of "...?page=3" sets page to
                // 3 and a null next sets page to null.
                this@EventsViewModel.page = result.data.next?.let { Uri.parse(it) }
                    ?.getQueryParameter("page")?.toInt()
                // Appends the new results to the list, and marks all pages loaded once there is no
                // next page.
                uiStateFlow.update { it.copy(isLoading = false, isLoadingNextPage = false, listEvents = uiState.value.listEvents + result.data.results, allPageIsLoad = this@EventsViewModel.page == null) }
                // The flag is set by cancelEvent, so the cancel dialog is shown only after the
                // reload that follows a cancel.
                if(AnalyticsFlags.isEventCancelled){
                    AnalyticsFlags.isEventCancelled = false
                    uiStateFlow.update { it.copy(isCancelEventSuccess = true) }
                }else {
                    clearDialog()
                }
            }

            is ErrorResource -> (page == null).let { firstPage -> uiStateFlow.update { it.copy(isLoadingNextPage = false) }; showMessage { getEventsList(firstPage) } }
            is Loading -> uiStateFlow.update { it.copy(isLoading = page == null, isLoadingNextPage = page != null, allPageIsLoad = false) }
        }
    }

    /**
     * Fetches one event by id, then places it in the list through AnalyticsFlags and refreshList
     * rather than by reloading the whole list.
     */
    fun actualizationEvent(eventId: Long) {
        actualizationApi.fetchEventsPage(
            eventId.toString(), false
        ).onEach {
            when (it) {
                is AvatarResult -> {
                    uiStateFlow.update { it.copy(isLoading = false) }
                    AnalyticsFlags.shouldUpdateEvent = true
                    AnalyticsFlags.updatedEvent = EventTabItemModel(it.data)
                    refreshList()
                }

                is Loading -> uiStateFlow.update { it.copy(isLoading = true) }
                is ErrorResource -> showMessage { actualizationEvent(eventId) }
            }
        }.launchIn(viewModelScope)
    }


    /**
     * Uses the event chosen with findEvent; with none selected the id falls back to zero through
     * orZero.
     */
    fun cancelEvent() {
        eventCancelApi.updateEventStatus(
            eventId = uiState.value.selectedEvent?.id.orZero(),
            eventStatus = EventMapper.toRequestMap(EventRequest(isCanceled = true))
        ).onEach {
            when (it) {
                is AvatarResult -> {
                    // Read and reset in updateViews once the reloaded first page arrives.
                    AnalyticsFlags.isEventCancelled = true
                    getEventsList(true)
                }

                is Loading -> uiStateFlow.update { it.copy(isLoading = true) }
                is ErrorResource -> showMessage { cancelEvent() }
            }
        }.launchIn(viewModelScope)
    }

    fun getEventsList(
        isFirstPage: Boolean,
    ) {
        if (hasProfile()) return
        // Stops a next-page request after the last page, when page is null.
        if (!isFirstPage && page == null) {
            uiStateFlow.update { it.copy(isLoadingNextPage = false) }
            return
        }

        if (isFirstPage) {
            this@EventsViewModel.page = null
            // Cancels the old collection so a late response from the previous tab or filter cannot
            // append to the cleared list.
            listJob?.cancel()
            uiStateFlow.update { it.copy(listEvents = emptyList(), indexEventItem = 0, isLoadingNextPage = false) }
        }

        // Skips a next-page request while one is still loading; for a first page the flag was just
        // set to false.
        if (uiState.value.isLoadingNextPage) return
        when (uiState.value.chooseChipsFilterType) {
            ChooseChipsFilterType.FOR_YOU -> {
                listJob = eventsListUseCase.fetchForYouEvents(
                    EventsPageParams(page)
                ).onEach { updateViews(it) }.launchIn(viewModelScope)
            }

            else -> {
                val chipsFilterType = uiState.value.chooseChipsFilterType
                // Every chip except FOR_YOU goes through the params factory and the
                // filtered-events use case.
                val params = paramsFactory.create(chipsFilterType, page)
                listJob = createEventUseCase.fetchFilteredEvents(
                    params
                ).onEach { updateViews(it) }.launchIn(viewModelScope)
            }
        }
    }


    fun clearMessage() {
        uiStateFlow.update { it.copy(bottomSheetViewType = null) }
    }


    fun clearDialog() {
        uiStateFlow.update {
            it.copy(
                isCancelEventSuccess = false,
            )
        }
    }


    /**
     * id is the date id and eventId the event id; eventId is narrowed with toInt before the
     * request.
     */
    fun joinToEvent(id: Int, eventId: Long) {
        uiStateFlow.update { it.copy(isLoading = true) }
        val request = JoinExitPeriodicEventRequestParams(id)
        joinEventUseCase.fetchNearbyEvents(
            eventId.toInt(), request
        ).onEach {
            if(it is ParticipationResult.Success){
                uiStateFlow.update { it.copy(isLoading = false, showDialogAddToCalendar = true) }
            }else if (it is ParticipationResult.Errors) {
                // A full event date opens the participants-full sheet instead of the general error
                // with retry.
                if (it.errors.firstOrNull()?.code == "event_date_full") {
                    uiStateFlow.update { it.copy(isLoading = false) }
                    uiStateFlow.update { it.copy(bottomSheetViewType = BottomSheetViewTypeState.LIST_OF_PARTICIPANTS_IS_FULL) }
                } else {
                    showMessage { joinToEvent(id, eventId) }
                }
            }else if (it !is ParticipationResult.Loading) {
                showMessage { joinToEvent(id, eventId) }
            }
        }.launchIn(viewModelScope)
    }


    /**
     * On success the state keeps isLoading true until the follow-up request that the chip chooses
     * ends.
     */
    fun quitFromEvent(id: Int, eventId: Long) {
        uiStateFlow.update { it.copy(isLoading = true) }
        val request = JoinExitPeriodicEventRequestParams(id)
        quitEventApi.validateAddress(
            eventId.toInt(), request
        ).onEach {
            if (it is ParticipationResult.Success) {
                // The list is refreshed according to the selected chip's name
                when (uiState.value.chooseChipsFilterType.name) {
                    "ALL_EVENTS" -> {
                        actualizationEvent(eventId)
                    }
                    "PARTICIPATE_EVENTS" -> {
                        // This chip reloads the whole list from the first page instead of updating
                        // the one event.
                        getEventsList(true)
                    }
                    else -> actualizationEvent(eventId)
                }
            } else if (it != ParticipationResult.Loading) {
                showMessage { quitFromEvent(id, eventId) }
            }
        }.launchIn(viewModelScope)
    }

    /**
     * When shouldRefreshList is set, the list reloads from the first page and all five flags are
     * cleared, which also skips the single-item update below.
     */
    fun refreshList() {
        if (AnalyticsFlags.shouldRefreshList) {
           getEventsList(true)
            AnalyticsFlags.shouldRefreshList = false
            AnalyticsFlags.shouldUpdateEvent = false
            AnalyticsFlags.updatedEvent = null
            AnalyticsFlags.isEventEdited = false
            AnalyticsFlags.editedEvent = null
        }
            if(AnalyticsFlags.shouldUpdateEvent){
                uiStateFlow.update {  it.copy(isLoading = true) }
                val eventDate = AnalyticsFlags.updatedEvent
                if (eventDate != null) {
                    // Swaps in the updated event wherever an item has the same id, keeping its
                    // place in the list.
                    val updatedList = uiState.value.listEvents.replaceItem(eventDate){ oldItem -> oldItem.id == eventDate.id }
                    uiStateFlow.update { it.copy(isLoading = false, listEvents = updatedList) }
                }
                AnalyticsFlags.shouldRefreshList = false
                AnalyticsFlags.shouldUpdateEvent = false
                AnalyticsFlags.updatedEvent = null
                AnalyticsFlags.isEventEdited = false
                AnalyticsFlags.editedEvent = null

            }

        updateBanner()
    }

    fun joinOrQuitEvent(isParticipant: Boolean) {
        val event = uiState.value.selectedEvent
        val eventId = event?.id.orZero()
        // Prefers the soonest date, then the first listed date, then 0; an event with no
        // soonestDate and dates of ids 7 and 9 gives 7.
        val dateId = event?.soonestDate?.id ?: event?.dates?.firstOrNull()?.id ?: 0
        when (isParticipant) {
            true -> quitFromEvent(dateId, eventId)
            false -> joinToEvent(dateId, eventId)
        }
    }

    /**
     * Also stores the result as selectedEvent for cancelEvent and joinOrQuitEvent; an id not in
     * the list clears the selection and returns null.
     */
    fun findEvent(eventId: Long): EventTabItemModel? {
        val event = uiState.value.listEvents.find { it.id == eventId }
        uiStateFlow.update {  it.copy(selectedEvent = event)}
        return event
    }

    internal fun updateBanner() {
        // Without a profile the banner state is left as it is.
        val userProfile = Analytics.userProfile ?: return

        when (uiState.value.chooseChipsFilterType) {
            ChooseChipsFilterType.FOR_YOU -> {
                // A profile with no address and no tags asks for both; one missing part asks for
                // that part alone.
                val type = if (userProfile.address == null && userProfile.tags.isEmpty()) {
                    ForYouBannerType.ADD_COMPLETE_PROFILE
                } else if (userProfile.address == null) {
                    ForYouBannerType.ADD_ADDRESS
                } else if (userProfile.tags.isEmpty()) {
                    ForYouBannerType.ADD_INTERESTS
                } else {
                    // Once the profile is complete, the banner is shown unless the stored
                    // preference turns it off; it is on by default.
                    if (secondaryFilters.settingsRepository.preferences.getBoolean("FORYOUBANNER", true)) {
                        ForYouBannerType.DISCOVER_BEST_EVENTS
                    } else {
                        null
                    }
                }

                uiStateFlow.update { it.copy(showBannerForYouBannerType = type) }
            }

            else -> uiStateFlow.update { it.copy(showBannerForYouBannerType = null) }
        }
    }


    // The toolbar's filter icon: the for-you list cannot be filtered, so it explains that in a
    // sheet; every other tab opens the filter screen.
    fun openFilter(navController: NavController) {
        if (uiState.value.chooseChipsFilterType == ChooseChipsFilterType.FOR_YOU) {
            uiStateFlow.update { it.copy(bottomSheetViewType = BottomSheetViewTypeState.BLOCK_FILTER) }
        } else {
            Analytics.logEvent("filter_click_event")
            navController.navigate("eventsFilterView")
        }
    }

    // The list has scrolled to indexEventItem.
    fun clearIndexEventItem() {
        // Setting null stops the screen from scrolling to the index again.
        uiStateFlow.update { it.copy(indexEventItem = null) }
    }

    fun setCompleteProfileType(type: CompleteProfileType?) {
        uiStateFlow.update { it.copy(completeProfileType = type) }
    }

    private fun setFilterCountInToolbarIcon() {
        // Counts the active filters on the IO dispatcher and sends the count to the toolbar icon.
        viewModelScope.launch(Dispatchers.IO) {
            toolbarDataSource.toolbarIcon.emit(eventsFilterDataSource.countActiveFilters())
        }
    }

    fun clearFilter() {
        viewModelScope.launch {
            // Emitting null clears the filter count on the toolbar icon.
            toolbarDataSource.toolbarIcon.emit(null)
        }
    }

    /**
     * Ends any loading, shows the general error, and keeps action so the screen can retry the
     * failed call.
     */
    private fun showMessage(
        action: () -> Unit,
    ) {
        uiStateFlow.update {
            it.copy(
                isLoading = false,
                isGeneralError = true,
                lastSendToApi = action,
            )
        }
    }
}
