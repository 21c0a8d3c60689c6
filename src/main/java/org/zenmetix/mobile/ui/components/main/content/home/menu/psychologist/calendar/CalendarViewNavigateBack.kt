/*
 * Adapts NavHostController.navigateUp into a no-argument function value and discards its Boolean
 * result.
 */
package org.zenmetix.mobile.ui.components.main.content.home.menu.psychologist.calendar

import androidx.navigation.NavHostController

internal class CalendarViewNavigateBack(
    private val navigator: NavHostController,
) : () -> Unit {
    override fun invoke() {
        navigator.navigateUp()
    }
}
