/*
 * Handles declining map visibility. For a lone child it first records consent as false, then it
 * always sends the consent update for the parent's children through the view model.
 */
package org.zenmetix.mobile.ui.components.main.content.map.onboarding.chilldren

import org.zenmetix.mobile.ui.components.main.content.map.onboarding.access.state.MapUserItemModel as ChildItem

internal class SaveSingleChildConsent(
    private val mapConsentToTheVisibilityOfChildrenOnMapViewModel:
    MapConsentToTheVisibilityOfChildrenOnTheMapViewModel,
) :
    () -> Unit {
    override fun invoke() {
        // With a single child, its consent is stored as declined before the update is sent.
        if (mapConsentToTheVisibilityOfChildrenOnMapViewModel.childrenCount == 1) {
            val listMapUserItemModel = mapConsentToTheVisibilityOfChildrenOnMapViewModel
                .uiState.value.listMapUserItemModel
            // Requires a non-empty list whose first item is a MapUserItemModel; otherwise first()
            // or the cast throws before anything is sent.
            val childItem = listMapUserItemModel.first() as ChildItem
            mapConsentToTheVisibilityOfChildrenOnMapViewModel
                .updateChildConsent(childItem.id, false)
        }
        // Unlike the continue action, this runs whatever the selected count is.
        mapConsentToTheVisibilityOfChildrenOnMapViewModel
            .callUpdateConsentForMapParentChildren()
    }
}
