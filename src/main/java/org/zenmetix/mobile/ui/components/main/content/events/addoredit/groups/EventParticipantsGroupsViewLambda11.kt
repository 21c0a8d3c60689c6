/*
 * Renders EventParticipantsGroupsView with the navigator passed in at construction.
 */
package org.zenmetix.mobile.ui.components.main.content.events.addoredit.groups

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController as AppNavigator

internal class EventParticipantsGroupsViewLambda11(
  private val navigator: AppNavigator,
  ) {
  @Composable
  operator fun invoke() {
    EventParticipantsGroupsView(navigator)
  }
}
