/*
 * Opens the event discussion by calling openEventDiscussion with true.
 */
package org.zenmetix.mobile.ui.components.main.content.events.details

internal class EventDetailsView16(private val viewModel: EventDetailsViewModel) :
    Function0<Unit> {
  override fun invoke() {
    viewModel.openEventDiscussion(true)
  }
}
