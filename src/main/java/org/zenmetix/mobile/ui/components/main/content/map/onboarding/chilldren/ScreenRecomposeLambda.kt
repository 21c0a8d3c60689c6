/*
 * Takes a Composer and a flags value as untyped arguments and re-enters the children map-consent
 * screen with the navigator and view model it was built with.
 */
package org.zenmetix.mobile.ui.components.main.content.map.onboarding.chilldren

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.navigation.NavHostController
import org.zenmetix.mobile.ui.common.runComposable

// Runs the screen again when its scope is recomposed.
private class ScreenRecomposeLambda(
    private val navigator: NavHostController,
    private val mapConsentToTheVisibilityOfChildrenOnMapViewModelImpl:
    MapConsentToTheVisibilityOfChildrenOnTheMapViewModel,
    private val mask: Int
) :
    (Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?) {
        val it = p1 as Composer
        (p2 as Number).toInt()
        // Sets the lowest bit of the stored mask, which Compose reads as a forced run, before
        // adjusting the flags for the restarted call.
        val i = updateChangedFlags(mask or 1)
        it.runComposable(i) {
            MapConsentToTheVisibilityOfChildrenOnTheMapView(
            navigator,
            mapConsentToTheVisibilityOfChildrenOnMapViewModelImpl,
        ) }
    }
}
