package org.zenmetix.mobile.ui.components.main.content.home

import androidx.navigation.NavController
import androidx.navigation.NavOptionsBuilder

internal class HomeViewForceUpdateNavigation(
    private val navigator: NavController,
) : (NavOptionsBuilder) -> Unit {
    /**
     * Back cannot return to any screen from before the force-update destination.
     */
    override fun invoke(builder: NavOptionsBuilder) {
        // Removes the whole navigation graph from the back stack
        builder.popUpTo(navigator.graph.id) { inclusive = true }
    }
}
