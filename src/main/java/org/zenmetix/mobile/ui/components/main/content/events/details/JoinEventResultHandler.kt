package org.zenmetix.mobile.ui.components.main.content.events.details

import join.JoinConnectionError
import join.JoinEventError
import join.JoinLoading
import join.JoinResult
import join.JoinSuccess
import join.JoinValidationErrors
import kotlinx.coroutines.flow.update
import org.zenmetix.mobile.ui.components.main.content.events.details.state.BottomSheetViewTypeState

class JoinEventResultHandler(
    private val viewModel: EventDetailsViewModel,
    private val eventId: Long,
    private val userId: Int,
) {

    /**
     * JoinSuccess leaves the state untouched in this handler.
     */
    suspend fun handle(result: JoinResult) {
        when (result) {
            is JoinLoading -> {
                // Records which user is being joined, widened to Long for the state.
                viewModel.uiState.update { state ->
                    state.copy(userIdToJoin = userId.toLong())
                }
            }

            is JoinEventError -> {
                viewModel.handleEventError(result.error)
            }

            is JoinConnectionError -> {
                viewModel.setDialogAction(action = JoinEventAction(viewModel, eventId, userId))
            }

            is JoinValidationErrors -> {
                // A retry is offered only when no validation error came back
                result.errors.firstOrNull()?.let { error ->
                    if (error.code == "event_date_full") {
                        // Only "event_date_full" as the first error opens the full-list sheet; any
                        // other first code changes nothing.
                        viewModel.uiState.update { state ->
                            state.copy(isLoading = false)
                        }
                        viewModel.uiState.update { state ->
                            state.copy(
                                bottomSheetViewType = BottomSheetViewTypeState.LIST_OF_PARTICIPANT_IS_FULL
                            )
                        }
                    }
                } ?: viewModel.setDialogAction(action = JoinEventRetryAction(viewModel, eventId, userId))
            }

            is JoinSuccess -> Unit
        }
    }
}
