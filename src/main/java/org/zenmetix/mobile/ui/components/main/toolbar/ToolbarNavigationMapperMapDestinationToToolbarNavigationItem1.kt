/*
 * Wraps a callback so that each invocation first logs "share_event" through Analytics and then
 * runs the wrapped action.
 */
package org.zenmetix.mobile.ui.components.main.toolbar

import analytics.Analytics
import kotlin.jvm.internal.Lambda

internal class ToolbarNavigationMapperMapDestinationToToolbarNavigationItem1(
    @JvmField val action: () -> Unit,
) : Lambda<Unit>(0), () -> Unit {
  /**
   * The event is logged before action runs, so it is recorded even if action then throws.
   */
  override fun invoke() {
    Analytics.logEvent(
        "share_event"
    )
    action()
  }
}
