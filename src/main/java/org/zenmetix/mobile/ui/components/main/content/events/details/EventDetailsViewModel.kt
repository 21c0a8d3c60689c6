/*
 * Drives an event details screen by reading the event id and display flags from the navigation
 * arguments, then fetching event data, comments, participants, dates, deeplinks and tags through
 * injected use cases. Each action builds a request flow and passes every emission to a handler or
 * collector object (or function) that is given this view model. It then collects that flow in
 * viewModelScope, so collection stops when the view model is cleared. All results, bottom sheets,
 * dialogs, loading and error flags live in one EventPageUiState flow, which the small show/hide
 * methods set and clear. Most actions read the event stored in that state and return without doing
 * anything while it is null.
 */
package org.zenmetix.mobile.ui.components.main.content.events.details

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.onEach
import android.content.Intent
import analytics.Analytics
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import app.schoolclass.model.SchoolClassesModel as AvatarSource
import app.crypto.CryptoUtil
import android.content.Context
import errors.ErrorType
import app.viewmodel.ViewModelHolder
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import mappers.withCyclicalDate
import androidx.navigation.NavController
import app.event.mapper.toUpdateMap
import org.zenmetix.mobile.data.models.event.comment.add.AddCommentRequestDTO
import app.event.model.EventDateItem
import app.event.model.JoinExitPeriodicEventRequestParams
import org.zenmetix.mobile.ui.components.main.content.events.details.factory.EventDatesFactory
import org.zenmetix.mobile.ui.components.main.content.events.details.state.BottomSheetViewTypeState
import org.zenmetix.mobile.ui.components.main.content.events.details.state.EventPageReportMessageUiState
import org.zenmetix.mobile.ui.components.main.content.events.details.state.EventPageUiState
import org.zenmetix.mobile.ui.components.main.toolbar.datasource.ToolbarDataSource
import app.preferences.SessionRepository
import app.event.AddCommentFlow
import app.event.DeleteCommentFlow
import app.event.EventDeeplinkFlow
import app.event.ReportCommentFlow
import app.validation.Validator as EventActionState
import app.categories.TagsRepository as EventSource
import app.ui.DataSource
import app.usecase.EventsQueryUseCase
import app.usecase.EventsUseCase
import app.usecase.SessionRoleUseCase
import app.logging.FileProviderUtils
import app.event.model.EventStatus
import app.event.model.EventUpdateModel
import category.ListCategory
import db.UserRole

/**
 * Every dependency is passed in, and several parameters share one type (EventsUseCase or
 * EventsQueryUseCase); they differ only in which call this class makes on each, for example
 * updateEventStatus on eventDetailsSource and sendComment on commentSource.
 */
class EventDetailsViewModel(
  savedStateHandle: SavedStateHandle,
  val eventRepository: SessionRoleUseCase,
  val eventStore: SessionRepository,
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
    lateinit var uiStateHolder: Job

    /**
     * The view model and its result handlers write the state; screens collect uiState.
     */
    val _uiState = MutableStateFlow(EventPageUiState())
    val uiState: MutableStateFlow<EventPageUiState> = _uiState

    var flow_uiEvent = AvatarSource(emptyList(), emptyList())

    /**
     * The id may arrive as any type; it is turned into a string with outer whitespace trimmed and
     * inner spaces removed, so " 12 34 " becomes "1234". A missing argument makes checkNotNull
     * throw IllegalStateException while the view model is being built.
     */
    val eventId: String = checkNotNull(savedStateHandle.get<Any>("eventId"))
      .toString()
      .trim()
      .replace(" ", "")

    /**
     * Like eventId, these navigation arguments are required: a missing key throws during
     * construction rather than falling back to a default.
     */
    val filterSource = checkNotNull<String>(savedStateHandle["filterSource"])

    val onlyView = checkNotNull<Boolean>(savedStateHandle["onlyView"])

    val showComments = checkNotNull<Boolean>(savedStateHandle["showComments"])

    val showAcceptanceEventButtons = checkNotNull<Boolean>(savedStateHandle["showAcceptanceEventButtons"])

    /**
     * A null Analytics.userProfile is not treated as blocked, so school classes still load; only a
     * profile that exists and is inactive takes the blocked branch.
     */
    init {
      val profile = Analytics.userProfile
      if (profile != null && !profile.isActiveUser) {
        // A blocked profile only gets the blocked-profile sheet, nothing is loaded.
        _uiState.value = _uiState.value.copy(
          isLoading = true,
          bottomSheetViewType = BottomSheetViewTypeState.PROFILE_BLOCKED_VIEW)
      } else {
        // Each emission gets a new SchoolClassesResultHandler built around this view model, and
        // collection lives as long as viewModelScope.
        val flow_getScooleClasses = schoolClassesSource.schoolClasses().onEach { SchoolClassesResultHandler(this).handle(it) }
        flow_getScooleClasses.launchIn(viewModelScope)
      }
    }

    /**
     * Every call replaces commentList with a fresh Pager flow of 20-item pages and no initial key;
     * the factory lambda lets the pager build a new paging source whenever the old one is
     * invalidated, and cachedIn keeps loaded pages for new collectors within viewModelScope.
     */
    fun getComments(eventId: Long) {
      val commentList = CommentListLoader(this)
      val pagingSourceFactory = { commentListSource.getComments(eventId, commentList) }
      val flow = Pager(PagingConfig(20), null, pagingSourceFactory).flow.cachedIn(viewModelScope)
      _uiState.update { it.copy(isLoading = false, commentList = flow) }
    }

    fun showMaxParticipantsState() {
      _uiState.value = _uiState.value.copy(bottomSheetViewType = BottomSheetViewTypeState.EVENT_WITH_MAX_PARTICIPANT)
    }

    fun getEventDeeplink() {
      val properly = _uiState.value.event ?: return
      val request = deeplinkSource.getEventDeeplink(properly.eventId)
      request.onEach { DeeplinkResultHandler(this).handle(it) }.launchIn(viewModelScope)
    }

    fun sendEventParentUpdate(queryParams: HashMap<String, Any>) {
      val flowLoadSchoolClasses = _uiState.value.event ?: return
      val fetchSessionId = eventUpdateSource.fetchFilteredEvents(flowLoadSchoolClasses.eventId, queryParams)
      fetchSessionId.onEach(SendEventParentUpdateCollector(this, queryParams)::emit).launchIn(viewModelScope)
    }

    /**
     * Each emission is passed to a DeleteMessageHandler invoked as a function, which receives the
     * event and message ids so it knows which comment the result belongs to.
     */
    fun deleteMessage(messageId: Long) {
      val properly = _uiState.value.event ?: return
      val request = messageDeleteSource.deleteComment(properly.eventId, messageId)
      request.onEach { DeleteMessageHandler(this, properly.eventId, messageId)(it) }.launchIn(viewModelScope)
    }

    fun reportMessage(messageId: Long) {
      // The report dialog is closed first, even when no event is loaded and the method then
      // returns.
      stopLoading()
      val properly = _uiState.value.event ?: return
      val request = messageReportSource.reportComment(properly.eventId, messageId)
      request.onEach(ReportMessageCollector(this, properly.eventId, messageId)::emit).launchIn(viewModelScope)
    }

    /**
     * Unlike the actions that read the loaded event, this uses the string id from the navigation
     * arguments; actualizationEvent makes the same call with a different handler.
     */
    fun getEventDetails() {
      val queryResult = this.eventDetailsSource.updateEventStatus(eventId, false)
      queryResult.onEach { EventDetailsResultHandler(this).handle(it) }.launchIn(viewModelScope)
    }

    fun handleAcceptance(isUserRegistered: Boolean) {
      val flow_2 = _uiState.value.event
      val threshold = FileProviderUtils.orZero(flow_2?.maxPeopleParticipating)
      // With a participant limit above zero and an unregistered user, no join request is made
      // here; the max-participants sheet is shown only when maxPeopleParticipating differs from
      // participantsEvent, e.g. limit 10 and 4 participants shows it, while 10 and 10 does
      // nothing. With no limit, or when already registered, the join or quit goes ahead.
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

      // The day is the id of the first checked date item, else the event's soonest date id, else
      // 0; e.g. no checked item and soonestDate id 7 gives 7.
      val day = if (_uiState.value.eventDates?.firstOrNull { it.isChecked } != null) {
          _uiState.value.eventDates?.firstOrNull { it.isChecked }!!.id
      } else {
          _uiState.value.event?.soonestDate?.id ?: 0
      }

      // A registered user is signed off for that day, anyone else is signed up.
      if (isUserRegistered) {
        quitFromEvent(day, flow_getScooleClasses)
        return
      }
      joinToEvent(day, flow_getScooleClasses)
    }

    /**
     * isLoading is raised before the request is built so the screen shows progress until
     * QuitFromEventCollector handles the result; the Long id is narrowed with toInt() for this
     * call.
     */
    fun quitFromEvent(day: Int, eventId: Long) {
      _uiState.update { it.copy(isLoading = true) }
      val param = JoinExitPeriodicEventRequestParams(day)
      val eventsQueryUseCase = quitSource.fetchEventsPage(eventId.toInt(), param)
      val flowOperator = QuitFromEventCollector(this, eventId, day)
      eventsQueryUseCase.onEach(flowOperator::emit).launchIn(viewModelScope)
    }

    fun joinToEvent(day: Int, eventId: Long) {
      _uiState.update { it.copy(isLoading = true) }
      val param = JoinExitPeriodicEventRequestParams(day)
      val eventsQueryUseCase = joinSource.fetchNearbyEvents(eventId.toInt(), param)
      val flowOperator = JoinEventResultHandler(this, eventId, day)
      eventsQueryUseCase.onEach(flowOperator::handle).launchIn(viewModelScope)
    }

  /**
   * Same request as sendEventParentUpdate; only the collector differs, and both return silently
   * while no event is loaded.
   */
  fun sendEventUpdate(queryParams: HashMap<String, Any>) {
    val flowLoadSchoolClasses = _uiState.value.event ?: return
    val fetchSessionId = eventUpdateSource.fetchFilteredEvents(flowLoadSchoolClasses.eventId, queryParams)
    fetchSessionId.onEach(SendEventUpdateCollector(this, queryParams)::emit).launchIn(viewModelScope)
  }

    /**
     * A non-null report state means the dialog is shown and carries the ids to report; stopLoading
     * sets it back to null.
     */
    fun setReportMessage(eventId: Long, messageId: Long) {
      _uiState.update {
        it.copy(isShowReportMessageDialog = EventPageReportMessageUiState(eventId, messageId))
      }
    }

    /**
     * The handler receives refreshDelay and action along with every emission of the refreshed
     * event status.
     */
    fun actualizationEvent(action: () -> Unit = { }, refreshDelay: Long) {
      val flow_getScooleClasses = eventDetailsSource.updateEventStatus(eventId, false)
      flow_getScooleClasses.onEach(ActualizationEventHandler(this, refreshDelay, action)::invoke).launchIn(viewModelScope)
    }

    /**
     * The text is sent as given, with no forbidden-word check; validateMessageAndSend is the
     * checking path. The event id and text go to handleSendMessageResponse with each emission.
     */
    fun sendMessage(messageText: String) {
      val properly = _uiState.value.event ?: return
      val request = commentSource.sendComment(properly.eventId, messageText)
      request.onEach { handleSendMessageResponse(it, this, properly.eventId, messageText) }.launchIn(viewModelScope)
    }

    fun showErrorNotFoundEvent(errorType: String) {
      val description: ErrorType
      // Only the exact UNAUTHORISED_ERROR_KEY string maps to the target-group error and logs the
      // analytics event; any other value becomes ErrorType.unknown.
      description = if (errorType == UNAUTHORISED_ERROR_KEY) {
        Analytics.logEvent("error_404_show_more")
        ErrorType.user_not_in_event_target_group
      } else {
        ErrorType.unknown
      }
      // Inside launch, this is the coroutine scope, so the qualified this@EventDetailsViewModel is
      // needed to pass the view model itself.
      viewModelScope.launch { showErrorNotFoundEvent(this@EventDetailsViewModel) }
      _uiState.update {
        it.copy(
          isLoading = false,
          throwNotFoundEventError = description
        )
      }
    }

    /**
     * Participants for the chosen date are reloaded before the event is checked, so that request
     * still runs when no event is loaded and the method returns at the next step.
     */
    fun onDateClick(date: EventDateItem) {
      val eventId = date.event.toLong()
      val dateId = date.id
      Analytics.logEvent("cyclical_event_change_date")
      updateEventDate(dateId, eventId)

      val newEvent = _uiState.value.event?.withCyclicalDate(date) ?: return

      // Passing ::onDateClick makes each rebuilt date item call back into this method when tapped.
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

    /**
     * A null dateId is passed through unchanged to the participants query.
     */
    fun updateEventDate(dateId: Int?, eventId: Long) {
      val pagingSourceFactory = { eventDateSource.getEventDateParticipants(eventId, dateId) }
      val flow = Pager(PagingConfig(20), null, pagingSourceFactory).flow.cachedIn(viewModelScope)
      _uiState.update { it.copy(participantsList = flow) }
    }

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
     * Stores the failed call as lastSendToApi so the general error dialog can repeat it, and
     * clears loading at the same time.
     */
    fun setDialogAction(action: () -> Unit) {
      _uiState.update {
        it.copy(isLoading = false, lastSendToApi = action, throwGeneralError = true)
      }
    }

    /**
     * Same result as closeBottomSheet, but it reads and writes value in two steps, whereas update
     * retries if the state changes in between.
     */
    fun hideBottomSheet() {
      _uiState.value = _uiState.value.copy(bottomSheetViewType = null)
    }

    fun closeBottomSheet() {
      _uiState.update {
        it.copy(bottomSheetViewType = null)
      }
    }

    /**
     * Despite its name, this only clears the report-message dialog state and leaves isLoading
     * untouched.
     */
    fun stopLoading() {
      _uiState.update {
        it.copy(isShowReportMessageDialog = null)
      }
    }

    /**
     * getComments already sets isLoading to false and the new comment list; this then picks the
     * sheet, with false clearing any open sheet.
     */
    fun openEventDiscussion(showBottomSheet: Boolean) {
      val properly = _uiState.value.event ?: return
      getComments(properly.eventId)
      _uiState.update {
        it.copy(
          isLoading = false,
          bottomSheetViewType = if (showBottomSheet) BottomSheetViewTypeState.EVENT_DISCUSSION else null)
      }
    }

    /** The signed-in user is a parent, who may accept or reject an event organised by a child. */
    val isParent: Boolean get() = eventRepository.resolveRoleKind() == UserRole.parent

    /** Whether [userId] is the signed-in user (own comments and own profile). */
    fun isLoggedUser(userId: Long): Boolean = BottomSheetIdMatcher1(this)(userId)

    /** Opens sheet [type]. The discussion sheet loads the comments first. */
    fun showBottomSheet(type: BottomSheetViewTypeState) {
      if (type == BottomSheetViewTypeState.EVENT_DISCUSSION) openEventDiscussion(true)
      else _uiState.update { it.copy(bottomSheetViewType = type) }
    }

    /** A parent accepts the child's event; it goes on to the moderators. */
    fun acceptEvent() = sendEventParentUpdate(EventUpdateModel(status = EventStatus.MODERATOR_ACCEPTANCE).toUpdateMap())

    /** A parent rejects the child's event. */
    fun rejectEvent() = sendEventParentUpdate(EventUpdateModel(status = EventStatus.PARENT_REJECTED).toUpdateMap())

    /** Checks comment [messageText] for forbidden words and sends it when it passes. */
    fun validateMessageAndSend(messageText: String) {
      dataState.checkText(messageText).onEach { handleValidateMessageResponse(it, this, messageText) }.launchIn(viewModelScope)
    }

    /** Loads the tag categories and hands them to [onResultSuccess]. */
    fun loadTagsCategory(onResultSuccess: (List<ListCategory>) -> Unit = {}) {
      eventSource.getTagsCategories().onEach(LoadTagsCategoryCollector(this, onResultSuccess)::emit).launchIn(viewModelScope)
    }

    /** Reloads the dates of the shown event, e.g. after signing up for or off some of them. */
    fun getEventDates() {
      val event = _uiState.value.event ?: return
      extraState.fetchEventDates(event.eventId, event.maxPeopleParticipating)
        .onEach(EventDatesHandler(this, event)::invoke).launchIn(viewModelScope)
    }

    /**
     * Offers the event's [link] to the apps that share text. The link is cleared afterwards, so
     * sharing the same link again runs again.
     */
    fun shareDeeplink(context: Context, link: String) {
      // ACTION_SEND with type text/plain lets the chooser list apps that accept plain text; the
      // chooser has no title.
      val intent = Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_TEXT, link).setType("text/plain")
      context.startActivity(Intent.createChooser(intent, null))
      _uiState.update { it.copy(showEventDeeplink = null) }
    }

    /** Shows the link-copied toast, which hides itself after a few seconds. */
    fun showCopyLinkToast() {
      _uiState.update { it.copy(isCopyLinkToastVisible = true) }
      viewModelScope.launch { OnlineEventLinkCopy(this@EventDetailsViewModel)() }
    }

    /** The organiser's profile: the private view for the signed-in user, else the public one. */
    fun openOrganizerProfile(navController: NavController, organizerId: Long?) {
      if (organizerId == null) return
      if (isLoggedUser(organizerId)) navController.navigate("privateUserView")
      else navController.navigate("publicUserView/$organizerId")
    }

    /** Opens the add-to-calendar dialog for the shown date (the soonest one when none is chosen). */
    fun showAddToCalendarDialog() {
      val event = _uiState.value.event ?: return
      // Fallback order: the displayed date id, then the soonest date id, then 0. For example, no
      // displayed date and soonest id 7 gives 7. A non-null value means the dialog is shown.
      val dateId = _uiState.value.currentDisplayedDateId ?: event.soonestDate?.id ?: 0
      _uiState.update { it.copy(showDialogAddToCalendar = dateId.toLong()) }
    }

    fun hideAddToCalendarDialog() {
      _uiState.update { it.copy(showDialogAddToCalendar = null) }
    }

    fun hideReportMessageSentDialog() {
      _uiState.update { it.copy(isShowReportMessageSentDialog = false) }
    }

    fun hideNotFoundError() {
      _uiState.update { it.copy(throwNotFoundEventError = null) }
    }

    /** Closes the general error; the caller then repeats the failed call (lastSendToApi). */
    fun hideGeneralError() {
      _uiState.update { it.copy(throwGeneralError = false) }
    }

    companion object {
        private const val EMPTY = ""
        /**
         * showErrorNotFoundEvent compares its errorType argument with this key.
         */
        private const val UNAUTHORISED_ERROR_KEY = "user_not_in_event_target_group"
    }
  }
