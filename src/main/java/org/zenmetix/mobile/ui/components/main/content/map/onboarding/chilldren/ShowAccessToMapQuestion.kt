/*
 * Wraps the view model's showAccessToMapQuestion as a no-argument callback for the screen.
 */
package org.zenmetix.mobile.ui.components.main.content.map.onboarding.chilldren

private class ShowAccessToMapQuestion(
    private val mapConsentToTheVisibilityOfChildrenOnMapViewModel:
    MapConsentToTheVisibilityOfChildrenOnTheMapViewModel,
) :
    () -> Unit {
    override fun invoke() {
        mapConsentToTheVisibilityOfChildrenOnMapViewModel.showAccessToMapQuestion()
    }
}
