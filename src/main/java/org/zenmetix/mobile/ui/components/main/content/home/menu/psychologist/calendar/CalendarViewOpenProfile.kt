/*
 * Navigates to the psychologistProfile route with the user id as a path segment, so id 42 yields
 * psychologistProfile/42.
 */
package org.zenmetix.mobile.ui.components.main.content.home.menu.psychologist.calendar

import androidx.navigation.NavHostController

internal class CalendarViewOpenProfile(
    private val navigator: NavHostController,
) : (Int) -> Unit {
    override fun invoke(userId: Int) {
        navigator.navigate("psychologistProfile/$userId")
    }
}
