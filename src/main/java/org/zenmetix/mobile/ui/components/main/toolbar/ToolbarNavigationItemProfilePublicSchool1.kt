/*
 * A zero-argument callback that, when invoked, asks the held navigator to go up one level.
 */
package org.zenmetix.mobile.ui.components.main.toolbar

import kotlin.jvm.internal.Lambda
import androidx.navigation.NavHostController as AppNavigator

internal class ToolbarNavigationItemProfilePublicSchool1(
    @JvmField val navigator: AppNavigator,
) : Lambda<Unit>(0), () -> Unit {
  override fun invoke() {
    // Nothing is returned to the caller, even if navigateUp finds no level above.
    navigator.navigateUp()
  }
}
