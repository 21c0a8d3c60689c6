/*
 * Loads one event's preview for the map bottom sheet and publishes it as a read-only StateFlow.
 * getEvent collects the repository flow first. On each success it keeps that data and starts a
 * second collection, updateEventStatus, for the event. The status result, the repository data and
 * the user's profile tags are combined into the state. Both collections are launched in
 * viewModelScope, so they end when the ViewModel is cleared.
 */
package org.zenmetix.mobile.ui.components.main.content.map.events.preview

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import app.usecase.EventsUseCase
import app.categories.TagsRepository as EventRepository
import app.event.model.MapEventPreviewModel as MapEventDetails
import resource.ErrorResource as ResourceError
import resource.Loading as ResourceLoading
import resource.AvatarResult as ResourceSuccess
import analytics.Analytics as Event

class MapEventPreviewViewModel(
    private val api: EventsUseCase,
    private val repository: EventRepository,
) : ViewModel() {

    /**
     * The state starts with isLoading true, so the UI shows loading before the first result
     * arrives.
     */
    private val uiStateFlow = MutableStateFlow(MapEventPreviewUiState())
    val uiState = uiStateFlow.asStateFlow()

    fun getEvent(hideBottomSheet: () -> Unit, eventId: Long) {
        repository.observe().onEach {
            // A repository error calls getEvent again straight away. A repository Loading changes
            // nothing, so isLoading is driven only by the status call.
            when (it) {
                is ResourceError -> getEvent(hideBottomSheet, eventId)
                is ResourceLoading -> {}
                is ResourceSuccess -> {
                    val firebaseEvents = it.data
                    // Every success from the repository starts a new status call, always with
                    // isActive true and the id sent as a string.
                    api.updateEventStatus(eventId = eventId.toString(), isActive = true)
                        .onEach {
                            when (it) {
                                is ResourceError -> {
                                    // The sheet is hidden before the error state is written.
                                    hideBottomSheet()
                                    // The retry lambda holds the same hideBottomSheet and eventId,
                                    // so calling lastSendToApi reruns the whole load from the
                                    // repository step.
                                    uiStateFlow.update {
                                        it.copy(
                                            isLoading = false,
                                            isGeneralError = true,
                                            lastSendToApi = {
                                                getEvent(hideBottomSheet, eventId)
                                            }
                                        )
                                    }
                                }

                                is ResourceLoading -> {
                                    uiStateFlow.update {
                                        it.copy(isLoading = true)
                                    }
                                }

                                is ResourceSuccess -> {
                                    val data = it.data
                                    // When there is no profile or it has no tags, an empty list is
                                    // used, so the model gets no interests rather than a null.
                                    val myTags = Event.userProfile?.tags ?: listOf()
                                    // isGeneralError is cleared here, so a successful retry
                                    // removes the error state. lastSendToApi keeps whatever value
                                    // it had before.
                                    uiStateFlow.update {
                                        it.copy(
                                            isLoading = false,
                                            isGeneralError = false,
                                            mapEvent = MapEventDetails(
                                                event = data,
                                                listCategoriesApi = firebaseEvents,
                                                profileInterests = myTags
                                            )
                                        )
                                    }
                                }
                            }
                        }.launchIn(viewModelScope)
                }
            }
        }.launchIn(viewModelScope)
    }
}
