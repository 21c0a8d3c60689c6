package org.zenmetix.mobile.ui.components.main.toolbar.datasource

import counters.UnreadCounters
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * All fields are final, so each reference is fixed at construction. Back and settings buttons
 * start false, menu and search true.
 */
class ToolbarDataSource {
  // Whether the toolbar is shown at all.
  @JvmField
  val toolbarState = MutableStateFlow(true)

  @JvmField
  val toolbarTitle = MutableStateFlow<String?>(null)

  // The unread notifications count that the home and news toolbars show on the inbox icon.
  @JvmField
  val toolbarSubtitle = UnreadCounters.notificationsCount

  // The number of active filters that the filter icon shows.
  @JvmField
  val toolbarIcon = MutableStateFlow<Int?>(null)

  @JvmField
  val showBackButton = MutableStateFlow(false)

  @JvmField
  val showMenuButton = MutableStateFlow(true)

  @JvmField
  val showSearchButton = MutableStateFlow(true)

  @JvmField
  val showSettingsButton = MutableStateFlow(false)
}
