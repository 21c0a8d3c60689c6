/*
 * Clears the comment error in the view model's UI state through an atomic copy-and-set update.
 */
package org.zenmetix.mobile.ui.components.main.content.events.details

import kotlinx.coroutines.flow.update

internal class BottomSheetClearMessage6(
    private val receiver: EventDetailsViewModel,
) : () -> Unit {
    override fun invoke() {
        receiver.uiState.update { it.copy(isErrorComment = "") }
    }
}
