package org.zenmetix.mobile.ui.components.main.content.events.addoredit.groups

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Hides the sheet first and reports the dismissal once it is hidden.
@OptIn(ExperimentalMaterial3Api::class)
class EventParticipantsGroupBottomSheetDismiss(
  private val onDismiss: () -> Unit,
  private val scope: CoroutineScope,
  private val sheetState: SheetState
): () -> Unit {
  override fun invoke() {
    scope.launch {
      // hide() suspends until the sheet is hidden, so onDismiss runs only after that. If the scope
      // is cancelled first, onDismiss never runs.
      sheetState.hide()
      onDismiss()
    }
  }
}
