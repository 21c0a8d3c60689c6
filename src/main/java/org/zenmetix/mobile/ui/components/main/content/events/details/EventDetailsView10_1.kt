/*
 * Pushes a copy of the current UI state into _uiState, then starts actualizationEvent on the view
 * model.
 */
package org.zenmetix.mobile.ui.components.main.content.events.details

import kotlinx.coroutines.flow.update

internal class EventDetailsView10_1(private val viewModel: EventDetailsViewModel) :
    Function0<Unit> {
  override fun invoke() {
    viewModel._uiState.update { it.copy() }

    viewModel.actualizationEvent(refreshDelay = viewModel.eventId.toLong())
  }
}
