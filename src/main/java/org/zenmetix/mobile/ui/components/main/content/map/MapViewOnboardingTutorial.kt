/*
 * Navigates to the first onboarding tutorial step with options that pop everything up to and
 * including the graph root.
 */
package org.zenmetix.mobile.ui.components.main.content.map

import androidx.navigation.NavController

internal class MapViewOnboardingTutorial(
    private val navigator: NavController
) : () -> Unit {
    override fun invoke() =
        navigator.navigate(
            route = "mapOnboardingTutorialStepOne",
            builder = MapViewOnboardingNavOptions(navigator)
        )
}
