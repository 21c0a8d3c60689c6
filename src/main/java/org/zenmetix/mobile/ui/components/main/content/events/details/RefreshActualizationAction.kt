/*
 * Packages a call to the view model's actualizationEvent as a no-argument function so it can be
 * passed on as a callback.
 */
package org.zenmetix.mobile.ui.components.main.content.events.details

internal class RefreshActualizationAction(
  private val viewModel: EventDetailsViewModel,
  private val eventId: Long
) : () -> Unit {
  override fun invoke() {
    viewModel.actualizationEvent(refreshDelay = eventId)
  }
}
