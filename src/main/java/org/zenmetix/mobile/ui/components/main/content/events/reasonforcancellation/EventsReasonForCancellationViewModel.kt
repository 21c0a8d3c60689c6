/*
 * Sends an update map for one event and turns the resulting stream of loading, error and success
 * results into UI state. sendEventUpdate collects the use case's flow in viewModelScope, and each
 * emission rewrites mutableUiState, which the screen reads through uiState. Errors store a retry
 * lambda that reruns the same call, and success raises global refresh flags before requesting
 * navigation back.
 */
package org.zenmetix.mobile.ui.components.main.content.events.reasonforcancellation

import analytics.AnalyticsFlags
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import org.zenmetix.mobile.ui.components.main.content.events.reasonforcancellation.state.EventReasonForCancellationUiState
import resource.AvatarResult
import resource.ErrorResource
import resource.Loading
import app.usecase.EventsQueryUseCase

class EventsReasonForCancellationViewModel(
    savedStateHandle: SavedStateHandle,
    private val repository: EventsQueryUseCase
) : ViewModel() {

    val mutableUiState = MutableStateFlow(EventReasonForCancellationUiState())
    val uiState: StateFlow<EventReasonForCancellationUiState> = mutableUiState.asStateFlow()

    /**
     * Read once from the navigation arguments; construction throws IllegalStateException if the
     * key is absent.
     */
    val eventId: Long = checkNotNull(savedStateHandle.get<Long>("eventId"))

    fun sendEventUpdate(eventId: Long, updates: HashMap<String, Any>) {
        repository.fetchFilteredEvents(eventId, updates).onEach { event ->
            when (event) {
                is ErrorResource -> {
                    mutableUiState.update {
                        // lastSendToApi captures the same id and map, so a retry starts a fresh
                        // collection with identical input.
                        it.copy(isLoading = false, throwGeneralError = true, lastSendToApi = {
                            sendEventUpdate(eventId, updates)
                        })
                    }
                }
                is Loading -> mutableUiState.update { it.copy(isLoading = true) }
                is AvatarResult -> {
                    // Both flags are set before popBackStack is published, so anything reacting to
                    // success already sees them true.
                    AnalyticsFlags.refreshEventList = true
                    AnalyticsFlags.refreshEventDetails = true
                    mutableUiState.update { it.copy(popBackStack = true) }
                }
            }
        }.launchIn(viewModelScope)
    }
}
