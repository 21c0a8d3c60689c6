package org.zenmetix.mobile.ui.components.main.content.events.addoredit

import androidx.navigation.NavHostController as B_2

internal class AddOrEditEventViewLambda27(private val navigator: B_2) : Function0<Unit> {

    override fun invoke() {
        // The fixed route eventsParticipantsView; no event data is changed before it.
        navigator.navigate("eventsParticipantsView")
    }
}
