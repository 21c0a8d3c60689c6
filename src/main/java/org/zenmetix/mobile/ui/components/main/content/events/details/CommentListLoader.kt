package org.zenmetix.mobile.ui.components.main.content.events.details

import kotlinx.coroutines.flow.update

/**
 * Stores the comment count in the UI state of the [EventDetailsViewModel].
 */
class CommentListLoader(
    private val viewModel: EventDetailsViewModel,
) : (Int) -> Unit {
    /**
     * Only the count is stored; the comment list is not kept in UI state.
     */
    override fun invoke(commentsSize: Int) {
        viewModel.uiState.update { it.copy(commentsSize = commentsSize) }
    }
}
