/*
 * Pops up to and including the current navigation graph, so the new destination starts a fresh
 * back stack and back cannot return here.
 */
package org.zenmetix.mobile.ui.components.first.login.creator

import androidx.navigation.NavController
import androidx.navigation.NavOptionsBuilder

internal class HomeNavigationOptions(
    private val navController: NavController
) : (NavOptionsBuilder) -> Unit {

    override fun invoke(p1: NavOptionsBuilder) {
        val graphId = navController.graph.id
        p1.popUpTo(graphId) { inclusive = true }
    }
}
