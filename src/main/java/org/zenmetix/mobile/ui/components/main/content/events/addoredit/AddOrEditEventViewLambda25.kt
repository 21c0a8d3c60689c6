package org.zenmetix.mobile.ui.components.main.content.events.addoredit

import androidx.navigation.NavHostController as B_2

internal class AddOrEditEventViewLambda25(private val navigator: B_2) : Function0<Unit> {

    override fun invoke() {
        // The fixed route eventsCategoriesView, with the same null and 6 as sibling handlers.
        navigator.navigate("eventsCategoriesView")
    }
}
