/*
 * A callback with no arguments that makes the stored navigator go up one level on each call.
 */
package org.zenmetix.mobile.ui.components.main.toolbar

import kotlin.jvm.internal.Lambda
import androidx.navigation.NavHostController as AppNavigator

internal class ToolbarNavigationItemPsychologicalConsultationInformation1(
    @JvmField val navigator: AppNavigator,
) : Lambda<Unit>(0), () -> Unit {
  override fun invoke() {
    // The Boolean returned by navigateUp is not checked or passed on.
    navigator.navigateUp()
  }
}
