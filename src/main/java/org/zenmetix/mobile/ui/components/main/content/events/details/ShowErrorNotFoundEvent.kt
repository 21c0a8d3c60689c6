package org.zenmetix.mobile.ui.components.main.content.events.details

/**
 * This function is called when the event could not be found.
 * It emits false to the not-found error flow of the view model.
 */
private suspend fun showErrorNotFoundEvent(viewModel: EventDetailsViewModel) {

  // This may suspend, so it must be called from a coroutine.
  viewModel.errorState.notFoundErrorFlow.emit(false)
}
