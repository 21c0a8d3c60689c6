package org.zenmetix.mobile.ui.components.main.content.map.onboarding.chilldren

import androidx.navigation.NavHostController as B_2
import androidx.navigation.NavOptionsBuilder as F_2

internal class ConsentNavigateLambda(
    private val navController: B_2
) : (F_2) -> Unit {
    override fun invoke(
        options: F_2
    ) {
        // Pop back to the start destination of the graph, inclusive
        val startRouteId = navController.graph.id
        options.popUpTo(startRouteId, ConsentPopUpToInclusiveLambda)
    }
}
