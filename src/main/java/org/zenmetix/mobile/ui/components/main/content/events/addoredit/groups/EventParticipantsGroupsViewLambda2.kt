/*
 * Sets isLoading and isSelectedParent to false in the view model's state.
 */
package org.zenmetix.mobile.ui.components.main.content.events.addoredit.groups

internal class EventParticipantsGroupsViewLambda2(
  private val receiver: EventParticipantsGroupsViewModel,
  ) : Function0<Unit> {
  override operator fun invoke() {
    // Retry until the compare-and-set succeeds against concurrent updates.
    do {
      val oldValue = receiver.state.value
      // copy keeps every other field of oldValue, so only these two flags change.
      val newValue = oldValue.copy(isLoading = false, isSelectedParent = false)
    } while (!receiver.state.compareAndSet(oldValue, newValue))
  }
}
