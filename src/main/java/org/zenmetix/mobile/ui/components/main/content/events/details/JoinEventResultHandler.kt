package org.zenmetix.mobile.ui.components.main.content.events.details

import participation.ParticipationResult.Failure as JoinConnectionError
import participation.ParticipationResult.Loading as JoinLoading
import participation.ParticipationResult as JoinResult
import participation.ParticipationResult.Success as JoinSuccess
import participation.ParticipationResult.Errors as JoinValidationErrors
import kotlinx.coroutines.flow.update
import org.zenmetix.mobile.ui.components.main.content.events.details.state.BottomSheetViewTypeState

class JoinEventResultHandler(
    private val viewModel: EventDetailsViewModel,
    private val eventId: Long,
    private val userId: Int,
) {

    /**
     * JoinSuccess reloads the event, so the page shows the new participation.
     */
    suspend fun handle(result: JoinResult) {
        when (result) {
            is JoinLoading -> {
                // The page waits for the request.
                viewModel.uiState.update { state ->
                    state.copy(isLoading = true)
                }
            }

            is JoinConnectionError -> if (result.code == 404) {
                viewModel.showErrorNotFoundEvent(result.message.orEmpty())
            }

            else {
                viewModel.setDialogAction(action = JoinEventAction(viewModel, eventId, userId))
            }

            is JoinValidationErrors -> {
                // A retry is offered unless the first validation error is "event_date_full"
                if (result.errors.firstOrNull()?.code == "event_date_full") {
                    // Only "event_date_full" as the first error opens the full-list sheet; any
                    // other first code, or none, offers the retry, as the events list does.
                    viewModel.uiState.update { state ->
                        state.copy(isLoading = false)
                    }
                    viewModel.uiState.update { state ->
                        state.copy(
                            bottomSheetViewType = BottomSheetViewTypeState.LIST_OF_PARTICIPANT_IS_FULL
                        )
                    }
                } else {
                    viewModel.setDialogAction(action = JoinEventRetryAction(viewModel, eventId, userId))
                }
            }

            is JoinSuccess -> viewModel.actualizationEvent(refreshDelay = eventId)
        }
    }
}
