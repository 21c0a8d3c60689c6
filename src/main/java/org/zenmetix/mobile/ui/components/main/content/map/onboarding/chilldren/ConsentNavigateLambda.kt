/*
 * Sets navigation options that pop the back stack up to the id of navController.graph, while
 * ConsentPopUpToInclusiveLambda sets inclusive so that the entry itself is removed too.
 */
package org.zenmetix.mobile.ui.components.main.content.map.onboarding.chilldren

import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder

internal class ConsentNavigateLambda(
    private val navController: NavHostController
) : (NavOptionsBuilder) -> Unit {
    override fun invoke(
        options: NavOptionsBuilder
    ) {
        // Pop back to the start destination of the graph, inclusive
        val startRouteId = navController.graph.id
        options.popUpTo(startRouteId, ConsentPopUpToInclusiveLambda)
    }
}
