/*
 * A callback with no arguments that moves the stored navigator one level up each time it is
 * invoked.
 */
package org.zenmetix.mobile.ui.components.main.toolbar

import kotlin.jvm.internal.Lambda
import androidx.navigation.NavHostController as AppNavigator

internal class ToolbarNavigationItemPsychologicalConsultation1(
    @JvmField val navigator: AppNavigator,
) : Lambda<Unit>(0), () -> Unit {
  /**
   * The work lives entirely in this call, because the class holds no state besides the navigator.
   */
  override fun invoke() {
    navigator.navigateUp()
  }
}
