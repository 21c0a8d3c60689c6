/*
 * Wraps EventDetailsBottomSheet as a (Composer?, Int) lambda. It needs a non-null Composer, since
 * p1!! throws otherwise, and it reruns with the flags stored at construction, low bit set, through
 * updateChangedFlags.
 */
package org.zenmetix.mobile.ui.components.main.content.events.details

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.navigation.NavHostController as NavController
import org.zenmetix.mobile.ui.common.runComposable
import org.zenmetix.mobile.ui.components.main.content.events.details.state.EventPageUiState

class EventDetailsBottomSheet3(
    private val navController: NavController,
    private val state: EventPageUiState,
    private val viewModel: EventDetailsViewModel,
    private val changed: Int,
) : (Composer?, Int) -> Unit {
  override fun invoke(p1: Composer?, p2: Int) {
    p1!!.runComposable(updateChangedFlags(changed or 1)) { EventDetailsBottomSheet(navController, state, viewModel) }
  }
}
