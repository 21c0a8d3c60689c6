package org.zenmetix.mobile.ui.components.main.content.home.menu.psychologist.calendar

import t3.B_2

private class CalendarViewOpenProfile(
    private val navigator: B_2,
) : (Int) -> Unit {
    override fun invoke(userId: Int) {
        // userId goes into the route unchanged, so 42 gives "psychologistProfile/42".
        B_2.s(navigator, "psychologistProfile/$userId", null, 6)
    }
}
