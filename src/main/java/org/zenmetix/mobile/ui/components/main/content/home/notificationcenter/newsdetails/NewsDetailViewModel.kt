/*
 * Shows the details of one notification, whose id comes from saved state, and handles the actions
 * a user takes on it. Each time the screen resumes, fetchNewsDetails loads the item, and a factory
 * turns it into content whose callbacks lead back into this view model. Those callbacks confirm a
 * read, update consents or accept or reject an event through the use cases, and each of them
 * reloads the item on success. Screen state lives in one state flow, and one-shot navigation
 * events go through a buffered channel. A failed call stores a retry lambda in the state so the UI
 * can run it again.
 */
package org.zenmetix.mobile.ui.components.main.content.home.notificationcenter.newsdetails

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import app.event.model.EventStatus
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.event.mapper.EventMapper
import org.zenmetix.mobile.data.models.event.request.EventRequest
import app.notification.NotificationItemModel
import org.zenmetix.mobile.ui.components.main.content.home.notificationcenter.newsdetails.factory.NewsContentTypeFactory
import resource.AvatarResult
import resource.ErrorResource
import resource.Loading
import resource.Resource
import resource.onError
import resource.onSuccess
import app.usecase.AcceptRejectParams
import app.usecase.ChildrenUseCase
import app.usecase.EventsQueryUseCase
import app.usecase.NotificationManageUseCase
import app.usecase.NotificationUseCase
import app.usecase.ChildrenUseCase2 as PsychologistConsentUseCase

@HiltViewModel
class NewsDetailViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val notificationUseCase: NotificationUseCase,
    private val eventsQueryUseCase: EventsQueryUseCase,
    private val childrenUseCase: ChildrenUseCase,
    private val psychologistConsentUseCase: PsychologistConsentUseCase,
    private val notificationManageUseCase: NotificationManageUseCase,
    private val newsContentFactory: NewsContentTypeFactory,
    private val notificationManageUseCase2: NotificationManageUseCase
) : ViewModel() {

    /**
     * Both arguments must be in saved state; checkNotNull throws IllegalStateException while the
     * view model is built if either one is missing.
     */
    private val newsId: Long = checkNotNull(savedStateHandle.get<Long>("newsId"))
    private val isOpenByPush: Boolean = checkNotNull(savedStateHandle.get<Boolean>("isFirebasePush"))

    /**
     * The state starts with isLoading set to true, so the screen shows progress until the first
     * fetch from onResume finishes.
     */
    private val _uiState = MutableStateFlow(NewsDetailUiState(isLoading = true))
    val uiState: MutableStateFlow<NewsDetailUiState>
        get() = _uiState

    /**
     * The buffered channel keeps events sent while no one is collecting, and receiveAsFlow gives
     * each event to only one collector.
     */
    private val _event = Channel<NewsDetailsEvent>(Channel.BUFFERED)
    val event = _event.receiveAsFlow()

    init {
        // The push flag is copied into the state for the UI, and handleSuccess also reads the
        // private field to decide whether to mark the news as seen.
        _uiState.update { it.copy(isScreenOpenByPush = isOpenByPush) }
    }

    /**
     * Stores the failed call in lastSendToApi so the UI can run it again, clears loading and
     * raises the general error flag in one state update.
     */
    private fun setRetryAction(action: () -> Unit) {
        _uiState.update { it.copy(isLoading = false, isGeneralError = true, lastSendToApi = action) }
    }

    private fun updateChildrenPsychologistConsent(childId: Long, isConsentAccepted: Boolean, onSuccess: () -> Unit) {
        _uiState.update { it.copy(isLoading = true) }

        // The use case takes the child id as a string. On an error the method registers itself,
        // with the same arguments, as the retry action.
        psychologistConsentUseCase.updatePsychologistConsent(childId.toString(), isConsentAccepted)
            .onEach { response ->
                when (response) {
                    is Loading -> Unit
                    is ErrorResource -> {
                        _uiState.update { it.copy(isLoading = false) }
                        setRetryAction {
                            updateChildrenPsychologistConsent(childId, isConsentAccepted, onSuccess)
                        }
                    }
                    is AvatarResult<*> -> {
                        _uiState.update { it.copy(isLoading = false) }
                        // onSuccess runs in a new coroutine on the main dispatcher; the only
                        // caller passes fetchNewsDetails to reload the item.
                        viewModelScope.launch(Dispatchers.Main) { onSuccess() }
                    }
                }
            }.launchIn(viewModelScope)
    }

    private fun fetchNewsDetails() {
        _uiState.update { it.copy(isLoading = true) }

        // Each emission is cast without a check to Resource<NotificationItemModel> so that the
        // onSuccess and onError helpers can be used.
        notificationManageUseCase.getNotification(newsId)
            .onEach { response ->
                @Suppress("UNCHECKED_CAST")
                response as Resource<NotificationItemModel>
                response.onSuccess(::handleSuccess)
                response.onError { _uiState.update { state -> state.copy(isLoading = false, isGeneralError = true) } }
            }
            .catch { setRetryAction { fetchNewsDetails() } }
            .launchIn(viewModelScope)
    }

    /**
     * Builds the content with callbacks bound to this item. For a consent with id 7, accepting
     * sends accepted ["7"] and rejected []; rejecting sends accepted [] and rejected ["7"], and a
     * success then refetches.
     */
    private fun handleSuccess(response: NotificationItemModel) {
        _uiState.update {
            it.copy(
                isLoading = false,
                newsContentType = newsContentFactory.create(
                    response,
                    { updateReadStatus() },
                    { eventId, consent -> sendEventDetails(eventId, consent) },
                    { isAccept, id ->
                        sendUpdateConsent(
                            if (isAccept) listOf(id.toString()) else emptyList(),
                            if (isAccept) emptyList() else listOf(id.toString()),
                            ::fetchNewsDetails
                        )
                    },
                    { isAccept, childId -> updateChildrenPsychologistConsent(childId, isAccept, ::fetchNewsDetails) },
                    { isAccept, eventId -> handleEventDecision(isAccept, eventId) }
                ),
                isGeneralError = false
            )
        }

        // Opened from a push notification: mark the news as seen
        if (isOpenByPush && response.isNew) {
            // launchIn collects the flow so the mark-as-seen call runs; the empty onEach ignores
            // whatever it emits.
            notificationManageUseCase2.markAsSeen(newsId)
                .onEach { }
                .launchIn(viewModelScope)
        }
    }

    private fun updateReadStatus() {
        _uiState.update { it.copy(isLoading = true) }

        // A success reloads the details so the content shows the new read state. An error sets
        // this method as the retry action.
        notificationManageUseCase.confirmRead(newsId)
            .onEach { response ->
                when (response) {
                    is AvatarResult<*> -> fetchNewsDetails()
                    is Loading -> _uiState.update { it.copy(isLoading = true) }
                    is ErrorResource -> setRetryAction { updateReadStatus() }
                }
            }
            .launchIn(viewModelScope)
    }

    private fun sendEventDetails(eventId: Long, isConsentAccepted: Boolean) {
        val details = NewsDetailsEvent.EventDetails(eventId, isConsentAccepted)
        _uiState.update { it.copy(isLoading = true) }

        // Channel.send suspends, so it runs in a coroutine. With a buffered channel it returns at
        // once unless the buffer is full.
        viewModelScope.launch {
            _event.send(details)
        }
    }

    private fun sendUpdateConsent(acceptedIds: List<String>, rejectedIds: List<String>, onSuccess: () -> Unit) {
        childrenUseCase.updateConsents(AcceptRejectParams(acceptedIds, rejectedIds))
            .onEach { response ->
                when (response) {
                    is ErrorResource -> setRetryAction { sendUpdateConsent(acceptedIds, rejectedIds, onSuccess) }
                    is Loading -> _uiState.update { it.copy(isLoading = true) }
                    is AvatarResult<*> -> {
                        _uiState.update { it.copy(isLoading = false) }
                        viewModelScope.launch(Dispatchers.Main) { onSuccess() }
                    }
                }
            }.launchIn(viewModelScope)
    }

    private fun handleEventDecision(isAccept: Boolean, eventId: Long?) {
        // A null eventId does nothing. Accept maps to MODERATOR_ACCEPTANCE and reject maps to
        // PARENT_REJECTED, and a success reloads the details.
        eventId?.let { safeEventId ->
            val eventStatus = if (isAccept) EventStatus.MODERATOR_ACCEPTANCE else EventStatus.PARENT_REJECTED

            val updatedEvent = EventRequest(status = eventStatus)
            sendEventUpdate(safeEventId, updatedEvent) { fetchNewsDetails() }
        }
    }

    private fun sendEventUpdate(
        eventId: Long,
        updatedEvent: EventRequest,
        onSuccess: () -> Unit
    ) {
        // The request is turned into a map for the update call. The original EventRequest is kept
        // so that a retry can rebuild the same map.
        val updatedEventMap = EventMapper.toRequestMap(updatedEvent)

        eventsQueryUseCase.updateEvent(eventId, updatedEventMap)
            .onEach { response ->
                when (response) {
                    is ErrorResource -> {
                        // A 404 sets isEventNotFoundError with no retry; any other error code
                        // stores this same update as the retry action.
                        if (response.code == 404) {
                            _uiState.update { it.copy(isLoading = false, isEventNotFoundError = true) }
                        } else {
                            setRetryAction { sendEventUpdate(eventId, updatedEvent, onSuccess) }
                        }
                    }
                    is Loading -> _uiState.update { it.copy(isLoading = true) }
                    is AvatarResult<*> -> {
                        _uiState.update { it.copy(isLoading = false) }
                        viewModelScope.launch(Dispatchers.Main) { onSuccess() }
                    }
                }
            }.launchIn(viewModelScope)
    }

    /**
     * Loads the details each time the screen is resumed, so a decision made elsewhere shows up.
     */
    fun onResume() {
        // Fetching on each resume also runs the first load, because init does not fetch.
        fetchNewsDetails()
    }

    fun setBottomSheetVisibility(isVisible: Boolean) {
        // Changes only the bottom sheet flag and leaves the loading and error state alone.
        _uiState.update { it.copy(isBottomSheetVisible = isVisible) }
    }
}
