/*
 * Toggles isSelectedEmployee in the view model's state, then calls onSelectionChanged.
 */
package org.zenmetix.mobile.ui.components.main.content.events.addoredit.groups

internal class EventParticipantsGroupsViewLambda10(
  private val receiver: EventParticipantsGroupsViewModel,
  ) : Function0<Unit> {
  override operator fun invoke() {
    // Retry until the compare-and-set succeeds against concurrent updates.
    do {
      val oldValue = receiver.state.value
      // The negated flag comes from receiver.uiState, while every other field is copied from
      // oldValue.
      val newValue = oldValue.copy(isSelectedEmployee = !receiver.uiState.value.isSelectedEmployee)
    } while (!receiver.state.compareAndSet(oldValue, newValue))
    // Runs once, only after the new state has been stored.
    receiver.onSelectionChanged()
  }
}
