package org.zenmetix.mobile.ui.components.main.content.home.menu.psychologist.calendar

import androidx.navigation.NavHostController as B_2

internal class CalendarViewNavigateBack(
    private val navigator: B_2,
) : () -> Unit {
    /**
     * Calls only navigator.u() and leaves view-model state unchanged.
     */
    override fun invoke() {
        navigator.navigateUp()
    }
}
