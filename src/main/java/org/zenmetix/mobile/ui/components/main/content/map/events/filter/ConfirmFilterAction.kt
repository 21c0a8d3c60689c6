package org.zenmetix.mobile.ui.components.main.content.map.events.filter

import androidx.navigation.NavHostController
import analytics.AnalyticsFlags

/**
 * Invokes the provided confirmation action and marks the filter as applied.
 */
class ConfirmFilterAction(
    private val onConfirm: () -> Unit,
    private val controller: NavHostController
) : () -> Unit {

    /**
     * onConfirm runs first, so if it throws, the flag stays unset and u() is not called.
     */
    override fun invoke() {
        onConfirm.invoke()
        AnalyticsFlags.filterApplied = true
        controller.navigateUp()
    }
}
