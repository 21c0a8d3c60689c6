package org.zenmetix.mobile.ui.components.push.state

/**
 * State of the push permission screen. Every flag starts false; at most one of the three dialogs
 * is meant to be shown at a time.
 */
data class PushScreenUiState(
  val isLoading: Boolean = false,
  val dialogAskPermission: Boolean = false,
  val dialogNoPermission: Boolean = false,
  val dialogOpenMenuPermission: Boolean = false,
  val openMainScreen: Boolean = false,
)
