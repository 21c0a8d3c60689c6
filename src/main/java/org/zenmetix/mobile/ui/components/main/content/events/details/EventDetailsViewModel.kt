package org.zenmetix.mobile.ui.components.main.content.events.details

import V8.q0_2
import Y8.C_2
import Y8.h0_2
import analytics.Analytics
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import app.schoolclass.model.SchoolClassesModel as AvatarSource
import app.crypto.CryptoUtil
import app.flow.EmitSuspendLambda
import errors.ErrorType
import app.viewmodel.ViewModelHolder
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import mappers.withCyclicalDate
import operators.AttendeeGroup
import operators.FlowConfig
import org.zenmetix.mobile.data.models.event.comment.add.AddCommentRequestDTO
import app.event.model.EventDateItem
import app.event.model.JoinExitPeriodicEventRequestParams
import org.zenmetix.mobile.ui.components.main.content.events.details.factory.EventDatesFactory
import org.zenmetix.mobile.ui.components.main.content.events.details.state.BottomSheetViewTypeState
import org.zenmetix.mobile.ui.components.main.content.events.details.state.EventPageReportMessageUiState
import org.zenmetix.mobile.ui.components.main.content.events.details.state.EventPageUiState
import org.zenmetix.mobile.ui.components.main.toolbar.datasource.ToolbarDataSource
import pagingsource.RepositoryCall
import app.event.AddCommentFlow
import app.event.DeleteCommentFlow
import app.event.EventDeeplinkFlow
import app.event.ReportCommentFlow
import sources.EventActionState
import app.categories.TagsRepository as EventSource
import app.ui.DataSource
import app.usecase.EventsQueryUseCase
import app.usecase.EventsUseCase
import app.usecase.SessionRoleUseCase
import app.logging.FileProviderUtils

/**
 * Holds the state of one event page. The four flags and the event id come from the navigation
 * arguments in savedStateHandle.
 */
class EventDetailsViewModel(
  savedStateHandle: SavedStateHandle,
  val eventRepository: SessionRoleUseCase,
  val eventStore: DataSource,
  val eventSource: EventSource,
  val eventUpdateSource: EventsQueryUseCase,
  val eventDetailsSource: EventsUseCase,
  val commentSource: EventsUseCase,
  val messageDeleteSource: EventsQueryUseCase,
  val messageReportSource: EventsQueryUseCase,
  val commentListSource: EventsUseCase,
  val eventDateSource: EventsQueryUseCase,
  val dataState: DataSource,
  val eventActionState: EventActionState,
  val deeplinkSource: EventsQueryUseCase,
  val schoolClassesSource: ViewModelHolder,
  val toolbarDataSource: ToolbarDataSource,
  val eventDatesFactory: EventDatesFactory,
  val extraState: EventsUseCase,
  val joinSource: EventsUseCase,
  val quitSource: EventsQueryUseCase
  ) : ViewModel() {
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var uiStateHolder: q0_2

    /**
     * Only the view model writes _uiState. Screens collect the read-only uiState.
     */
    val _uiState = MutableStateFlow(EventPageUiState())
    val uiState: StateFlow<EventPageUiState> = _uiState.asStateFlow()

    var flow_uiEvent = AvatarSource(emptyList(), emptyList())

    /**
     * Any argument type is accepted and turned into text with every space removed, so " 12 3 "
     * becomes "123". checkNotNull throws IllegalStateException if the key is absent.
     */
    val eventId: String = checkNotNull(savedStateHandle.get<Any>("eventId"))
      .toString()
      .trim()
      .replace(" ", "")

    /**
     * Like the other flags below, a missing key throws at construction, so the view model cannot
     * exist without it.
     */
    val filterSource = checkNotNull<String>(savedStateHandle["filterSource"])

    val onlyView = checkNotNull<Boolean>(savedStateHandle["onlyView"])

    val showComments = checkNotNull<Boolean>(savedStateHandle["showComments"])

    val showAcceptanceEventButtons = checkNotNull<Boolean>(savedStateHandle["showAcceptanceEventButtons"])

    init {
      val profile = Analytics.userProfile
      // A null profile is treated as active and goes on to load school classes.
      if (profile != null && !profile.isActive) {
        // A blocked profile only gets the blocked-profile sheet, nothing is loaded.
        _uiState.value = _uiState.value.copy(
          isLoading = true,
          bottomSheetViewType = BottomSheetViewTypeState.PROFILE_BLOCKED_VIEW)
      } else {
        val flow_getScooleClasses = AttendeeGroup(schoolClassesSource.schoolClasses(), GetSchoolClasses(this, null), 3)
        flow_getScooleClasses.launchIn(viewModelScope)
      }
    }

    fun getComments(eventId: Long) {
      val commentList = CommentListLoader(this)
      val pagingSourceFactory = RepositoryCall(1, eventId, commentListSource, commentList)
      // Pages of 20, cached for the lifetime of viewModelScope. Each call puts a new flow into the
      // state and replaces the previous one.
      val flow = Pager(PagingConfig(20), null, pagingSourceFactory).flow.cachedIn(viewModelScope)
      _uiState.update { it.copy(isLoading = false, commentList = flow) }
    }

    fun showMaxParticipantsState() {
      _uiState.value = _uiState.value.copy(bottomSheetViewType = BottomSheetViewTypeState.EVENT_WITH_MAX_PARTICIPANT)
    }

    fun getEventDeeplink() {
      // Does nothing until an event has been loaded.
      val properly = _uiState.value.event ?: return
      val repository = deeplinkSource.eventsApiRepository
      val sessionRepository = repository.sessionRepository
      // The token is decrypted on every call. A missing client email is sent as EMPTY.
      val token = CryptoUtil.decrypt(sessionRepository.accessToken())
      val clientEmail = sessionRepository.clientEmail() ?: EMPTY
      val request = h0_2(EventDeeplinkFlow(null, repository, clientEmail, token, properly.eventId.toString()))
      val enrichedQuery = C_2(C_2(EmitSuspendLambda(2, null), request), FlowConfig(3, 1, null))
      AttendeeGroup(enrichedQuery, BuildDeeplinkBlock(this, null), 3).launchIn(viewModelScope)
    }

    /**
     * Sends the same request as sendEventUpdate. Only the block that handles the result differs.
     */
    fun sendEventParentUpdate(queryParams: HashMap<String, Any>) {
      val flowLoadSchoolClasses = _uiState.value.event ?: return
      val fetchSessionId = eventUpdateSource.fetchFilteredEvents(flowLoadSchoolClasses.eventId, queryParams)
      AttendeeGroup(fetchSessionId, SendEventParentUpdateBlock(this, queryParams, null), 3).launchIn(viewModelScope)
    }

    fun deleteMessage(messageId: Long) {
      val properly = _uiState.value.event ?: return
      val repository = messageDeleteSource.eventsApiRepository
      val sessionRepository = repository.sessionRepository
      val token = CryptoUtil.decrypt(sessionRepository.accessToken())
      val clientEmail = sessionRepository.clientEmail() ?: EMPTY
      val request = h0_2(DeleteCommentFlow(null, repository, clientEmail, token, properly.eventId.toString(), messageId.toString()))
      val enrichedQuery = C_2(C_2(EmitSuspendLambda(2, null), request), FlowConfig(3, 1, null))
      AttendeeGroup(enrichedQuery, DeleteMessageBlock(this, properly.eventId, messageId, null), 3).launchIn(viewModelScope)
    }

    fun reportMessage(messageId: Long) {
      // The report dialog is closed first, so it closes even when no event is loaded and the
      // report is never sent.
      stopLoading()
      val properly = _uiState.value.event ?: return
      val repository = messageReportSource.eventsApiRepository
      val sessionRepository = repository.sessionRepository
      val token = CryptoUtil.decrypt(sessionRepository.accessToken())
      val clientEmail = sessionRepository.clientEmail() ?: EMPTY
      val request = h0_2(ReportCommentFlow(null, repository, clientEmail, token, properly.eventId.toString(), messageId.toString()))
      val enrichedQuery = C_2(C_2(EmitSuspendLambda(2, null), request), FlowConfig(3, 1, null))
      AttendeeGroup(enrichedQuery, ReportMessageBlock(this, properly.eventId, messageId, null), 3).launchIn(viewModelScope)
    }

    fun getEventDetails() {
      val queryResult = this.eventDetailsSource.updateEventStatus(eventId, false)
      AttendeeGroup(queryResult, EventDetailsBlock(this, null), 3).launchIn(viewModelScope)
    }

    /**
     * A positive participant limit with an unregistered user goes through the participant check.
     * Everything else joins or quits directly.
     */
    fun handleAcceptance(isUserRegistered: Boolean) {
      val flow_2 = _uiState.value.event
      val threshold = FileProviderUtils.orZero(flow_2?.maxPeopleParticipating)
      if (threshold > 0 && !isUserRegistered) {
        val maxPeopleParticipating = _uiState.value.event?.maxPeopleParticipating
        val cover = _uiState.value.event?.participantsEvent
        if (maxPeopleParticipating != cover) {
          showMaxParticipantsState()
        }
      } else {
        joinOrQuitEvent(isUserRegistered)
      }
    }

    fun joinOrQuitEvent(isUserRegistered: Boolean) {
      val flow_getScooleClasses = FileProviderUtils.orZeroLong(_uiState.value.event?.eventId)

      // The checked date wins. Otherwise the soonest date is used, and 0 is sent when there is
      // neither.
      val day = if (_uiState.value.eventDates?.firstOrNull { it.isChecked } != null) {
          _uiState.value.eventDates?.firstOrNull { it.isChecked }!!.id
      } else {
          _uiState.value.event?.soonestDate?.id ?: 0
      }

      if (isUserRegistered) {
        quitFromEvent(day, flow_getScooleClasses)
        return
      }
      joinToEvent(day, flow_getScooleClasses)
    }

    fun quitFromEvent(day: Int, eventId: Long) {
      // Loading is raised before the request starts.
      _uiState.update { it.copy(isLoading = true) }
      val param = JoinExitPeriodicEventRequestParams(day)
      // toInt keeps only the low 32 bits, so event ids must fit in an Int.
      val eventsQueryUseCase = quitSource.fetchEventsPage(eventId.toInt(), param)
      val flowOperator = QuitFromEventBlock(day, eventId, null, this)
      AttendeeGroup(eventsQueryUseCase, flowOperator, 3).launchIn(viewModelScope)
    }

    fun joinToEvent(day: Int, eventId: Long) {
      _uiState.update { it.copy(isLoading = true) }
      val param = JoinExitPeriodicEventRequestParams(day)
      val eventsQueryUseCase = joinSource.fetchNearbyEvents(eventId.toInt(), param)
      val flowOperator = JoinToEventBlock(day, eventId, null, this)
      AttendeeGroup(eventsQueryUseCase, flowOperator, 3).launchIn(viewModelScope)
    }

  fun sendEventUpdate(queryParams: HashMap<String, Any>) {
    val flowLoadSchoolClasses = _uiState.value.event ?: return
    val fetchSessionId = eventUpdateSource.fetchFilteredEvents(flowLoadSchoolClasses.eventId, queryParams)
    AttendeeGroup(fetchSessionId, SendEventUpdateBlock(this, queryParams, null), 3).launchIn(viewModelScope)
  }

    fun setReportMessage(eventId: Long, messageId: Long) {
      _uiState.update {
        it.copy(isShowReportMessageDialog = EventPageReportMessageUiState(eventId, messageId))
      }
    }

    /**
     * Repeats the getEventDetails request. The default action does nothing.
     */
    fun actualizationEvent(action: () -> Unit = { }, refreshDelay: Long) {
      val flow_getScooleClasses = eventDetailsSource.updateEventStatus(eventId, false)
      AttendeeGroup(flow_getScooleClasses, ActualizeEventBlock(this, refreshDelay, action, null), 3).launchIn(viewModelScope)
    }

    fun sendMessage(messageText: String) {
      val properly = _uiState.value.event ?: return
      val queryParams = AddCommentRequestDTO(messageText)
      val repository = commentSource.eventsApiRepository
      val sessionRepository = repository.sessionRepository
      val token = CryptoUtil.decrypt(sessionRepository.accessToken())
      val clientEmail = sessionRepository.clientEmail() ?: EMPTY
      val request = h0_2(AddCommentFlow(null, repository, clientEmail, token, properly.eventId.toString(), queryParams))
      val enrichedQuery = C_2(C_2(EmitSuspendLambda(2, null), request), FlowConfig(3, 1, null))
      AttendeeGroup(enrichedQuery, SendMessageBlock(this, properly.eventId, messageText, null), 3).launchIn(viewModelScope)
    }

    fun showErrorNotFoundEvent(errorType: String) {
      val description: ErrorType
      // Only this exact key logs the event and maps to user_not_in_event_target_group. Any other
      // value becomes unknown.
      description = if (errorType == UNAUTHORISED_ERROR_KEY) {
        Analytics.logEvent("error_404_show_more")
        ErrorType.user_not_in_event_target_group
      } else {
        ErrorType.unknown
      }
      viewModelScope.launch(block = ShowErrorNotFoundEventBlock(this, null))
      _uiState.update {
        it.copy(
          isLoading = false,
          throwNotFoundEventError = description
        )
      }
    }

    fun onDateClick(date: EventDateItem) {
      val eventId = date.event
      val dateId = date.id
      Analytics.logEvent("cyclical_event_change_date")
      // Participants are reloaded for the new date before the event check, so the list changes
      // even if no event is loaded.
      updateEventDate(dateId, eventId)

      val newEvent = _uiState.value.event?.withCyclicalDate(date) ?: return

      // Passes this method as the click callback, so later date clicks take the same path.
      val dates = eventDatesFactory.toEventDetailsDateUi(
        newEvent,
        dateId,
        ::onDateClick
      )
      val position = newEvent.indexOfDate(dateId)
      _uiState.update {
        it.copy(
          currentDisplayedDateId = dateId,
          currentDisplayedDatePosition = position,
          eventDates = dates,
          event = newEvent)
      }
    }

    fun updateEventDate(dateId: Int?, eventId: Long) {
      val pagingSourceFactory = RepositoryCall(2, eventId, eventDateSource, dateId)
      val flow = Pager(PagingConfig(20), null, pagingSourceFactory).flow.cachedIn(viewModelScope)
      _uiState.update { it.copy(participantsList = flow) }
    }

    /**
     * Despite the name, this only shows the cancel-success dialog. bottomSheetViewType is left
     * unchanged.
     */
    fun dismissBottomSheet() {
      _uiState.update {
        it.copy(isShowDialogCancelEventSuccess = true)
      }
    }

    fun hideDialogCancelEventSuccess() {
      _uiState.update {
        it.copy(isShowDialogCancelEventSuccess = false)
      }
    }

    /**
     * Keeps the action in lastSendToApi and raises the general error, ending loading.
     */
    fun setDialogAction(action: () -> Unit) {
      _uiState.update {
        it.copy(isLoading = false, lastSendToApi = action, throwGeneralError = true)
      }
    }

    fun hideBottomSheet() {
      _uiState.value = _uiState.value.copy(bottomSheetViewType = null)
    }

    /**
     * update reapplies the change if the state moved concurrently. Plain assignment, as in
     * hideBottomSheet, does not.
     */
    fun closeBottomSheet() {
      _uiState.update {
        it.copy(bottomSheetViewType = null)
      }
    }

    /**
     * Only clears the report-message dialog. isLoading is left as it is.
     */
    fun stopLoading() {
      _uiState.update {
        it.copy(isShowReportMessageDialog = null)
      }
    }

    fun openEventDiscussion(showBottomSheet: Boolean) {
      val properly = _uiState.value.event ?: return
      // Comments are loaded even when showBottomSheet is false. In that case the sheet is cleared
      // instead of opened.
      getComments(properly.eventId)
      _uiState.update {
        it.copy(
          isLoading = false,
          bottomSheetViewType = if (showBottomSheet) BottomSheetViewTypeState.EVENT_DISCUSSION else null)
      }
    }

    companion object {
        /**
         * Sent in place of a missing client email.
         */
        private const val EMPTY = ""
        private const val UNAUTHORISED_ERROR_KEY = "user_not_in_event_target_group"
    }
  }
