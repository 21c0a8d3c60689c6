/*
 * Handles each emission of a report-message request. Loading sets the loading flag. An error
 * installs a retry dialog that calls reportMessage with the user id only. Success shows the
 * report-sent dialog and then reloads data.
 */
package org.zenmetix.mobile.ui.components.main.content.events.details

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import resource.AvatarResult
import resource.ErrorResource
import resource.Loading
import resource.Resource

internal class ReportMessageCollector(
    private val viewModel: EventDetailsViewModel,
    private val messageId: Long,
    private val userId: Long,
) : FlowCollector<Resource<Unit>> {
    override suspend fun emit(value: Resource<Unit>) {
        when (value) {
            is ErrorResource -> {
                viewModel.setDialogAction(ReportMessageAction(viewModel, userId))
            }

            is Loading -> {
                viewModel._uiState.update { it.copy(isLoading = true) }
            }

            is AvatarResult -> {
                viewModel._uiState.update { it.copy(isShowReportMessageSentDialog = true) }

                // showComments is nullable, and null counts as false, so the event details are
                // reloaded instead of the comments for messageId.
                if (viewModel.uiState.value.showComments == true) {
                    viewModel.getComments(messageId)
                } else {
                    viewModel.getEventDetails()
                }
            }
        }
    }
}
