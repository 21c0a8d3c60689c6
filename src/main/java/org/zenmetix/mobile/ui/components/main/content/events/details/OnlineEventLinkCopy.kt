package org.zenmetix.mobile.ui.components.main.content.events.details

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

// Clears the copied-link flag a few seconds after the link was copied.
internal class OnlineEventLinkCopy(
    private val viewModel: EventDetailsViewModel,
) {
    suspend operator fun invoke() {
        // Suspends four seconds; if the calling coroutine is cancelled, the flag is never reset.
        delay(4000L)
        viewModel._uiState.update { it.copy(isCopyLinkToastVisible = false) }
    }
}
