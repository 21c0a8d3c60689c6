/*
 * Lowers the isSentMessageComplete flag in the view model's UI state through an atomic
 * copy-and-set update.
 */
package org.zenmetix.mobile.ui.components.main.content.events.details

import kotlinx.coroutines.flow.update

internal class BottomSheetClearSent7(
    private val receiver: EventDetailsViewModel,
) : () -> Unit {
    override fun invoke() {
        receiver.uiState.update { it.copy(isSentMessageComplete = false) }
    }
}
