/*
 * Navigation options that pop up to the graph's id, inclusive through MapViewPopUpToBuilder, which
 * clears the back stack before the new destination.
 */
package org.zenmetix.mobile.ui.components.main.content.map

import androidx.navigation.NavController
import androidx.navigation.NavOptionsBuilder

internal class MapViewOnboardingNavOptions(private val navigator: NavController) :
    (NavOptionsBuilder) -> Unit {
    override fun invoke(options: NavOptionsBuilder) {
        with(navigator) {
            options.popUpTo(graph.id, MapViewPopUpToBuilder)
        }
    }
}
