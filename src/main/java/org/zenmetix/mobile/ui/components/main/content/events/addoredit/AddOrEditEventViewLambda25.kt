/*
 * Navigation callback that opens the eventsCategoriesView route on the held NavHostController when
 * invoked.
 */
package org.zenmetix.mobile.ui.components.main.content.events.addoredit

import androidx.navigation.NavHostController

internal class AddOrEditEventViewLambda25(private val navigator: NavHostController) : Function0<Unit> {

    override fun invoke() {
        navigator.navigate("eventsCategoriesView")
    }
}
