/*
 * Confirm handler that runs the supplied action first, then sets AnalyticsFlags.filterApplied,
 * then pops the navigation back stack to leave the screen.
 */
package org.zenmetix.mobile.ui.components.main.content.events.filter

import analytics.AnalyticsFlags
import androidx.navigation.NavHostController

internal class ApplyFilterAction(
    private val controller: NavHostController,
    private val action: () -> Unit
) : () -> Unit {
    override fun invoke() {
        action.invoke()
        AnalyticsFlags.filterApplied = true
        controller.popBackStack()
    }
}
