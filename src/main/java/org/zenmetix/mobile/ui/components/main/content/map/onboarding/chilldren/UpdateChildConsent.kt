/*
 * Adapts two untyped arguments, a child id and a visibility flag, into a typed updateChildConsent
 * call.
 */
package org.zenmetix.mobile.ui.components.main.content.map.onboarding.chilldren

private class UpdateChildConsent(
    private val mapConsentToTheVisibilityOfChildrenOnMapViewModel:
    MapConsentToTheVisibilityOfChildrenOnTheMapViewModel,
) :
    (Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?) {
        // Any Number is accepted, so an Int id widens to Long; other argument types throw
        // ClassCastException.
        val childId = (p1 as Number).toLong()
        val isShowOnTheMap = p2 as Boolean
        mapConsentToTheVisibilityOfChildrenOnMapViewModel.updateChildConsent(
            childId = childId,
            isVisible = isShowOnTheMap
        )
    }
}
