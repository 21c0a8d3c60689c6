/*
 * A zero-argument callback that navigates the held navigator up one level whenever it is invoked.
 */
package org.zenmetix.mobile.ui.components.main.toolbar

import kotlin.jvm.internal.Lambda
import androidx.navigation.NavHostController as AppNavigator

internal class ToolbarNavigationItemPsychologicalConsultationCalendar1(
    @JvmField val navigator: AppNavigator,
) : Lambda<Unit>(0), () -> Unit {
  /**
   * Repeated invocations each call navigateUp again, so each call moves up by at most one level.
   */
  override fun invoke() {
    navigator.navigateUp()
  }
}
