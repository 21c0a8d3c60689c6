package org.zenmetix.mobile.ui.components.main.content.events.details

/**
 * This function is called when the event could not be found.
 * It hides the toolbar's share button, as there is no event to share.
 */
internal suspend fun showErrorNotFoundEvent(viewModel: EventDetailsViewModel) {

  // This may suspend, so it must be called from a coroutine.
  viewModel.toolbarDataSource.showMenuButton.emit(false)
}
