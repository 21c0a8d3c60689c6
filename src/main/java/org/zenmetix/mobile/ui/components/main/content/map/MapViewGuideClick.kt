/*
 * Logs an analytics event for the guide click, then navigates to the map guide screen.
 */
package org.zenmetix.mobile.ui.components.main.content.map

import analytics.Analytics
import androidx.navigation.NavController

internal class MapViewGuideClick(private val navigator: NavController) : () -> Unit {

    override fun invoke() {
        Analytics.logEvent("click_guide_map")
        navigator.navigate("mapGuideView")
    }
}
