/*
 * Runs the lastSendToApi function held by the current UI state.
 */
package org.zenmetix.mobile.ui.components.main.content.events.addoredit.groups

import androidx.compose.runtime.State
import org.zenmetix.mobile.ui.components.main.content.events.addoredit.groups.state.EventParticipantsGroupsUiState

internal class EventParticipantsGroupsViewLambda1_1(
  private val objState: State<EventParticipantsGroupsUiState>,
  ) : Function0<Unit> {
  override operator fun invoke() {
    // objState.value is read at call time, so the function stored at that moment runs.
    objState.value.lastSendToApi.invoke()
  }
}
