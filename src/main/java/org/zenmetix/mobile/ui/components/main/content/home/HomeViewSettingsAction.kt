/*
 * Navigates to the home settings new-features route without logging analytics or setting any
 * navigation options.
 */
package org.zenmetix.mobile.ui.components.main.content.home

import androidx.navigation.NavController

internal class HomeViewSettingsAction(
    private val navigator: NavController,
) : () -> Unit {
    override fun invoke() {
        navigator.navigate("homeSettingsNewFeaturesView")
    }
}
