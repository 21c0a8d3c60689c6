/*
 * Handles the continue action on the children map-consent screen. It may first mark a lone child
 * as visible, then either asks the map-access question or sends the consent update, depending on
 * how many children are selected.
 */
package org.zenmetix.mobile.ui.components.main.content.map.onboarding.chilldren

import org.zenmetix.mobile.ui.components.main.content.map.onboarding.access.state.MapUserItemModel as ChildItem

private class ContinueMapConsent(
    private val mapConsentToTheVisibilityOfChildrenOnMapViewModel:
    MapConsentToTheVisibilityOfChildrenOnTheMapViewModel,
) :
    () -> Unit {
    override fun invoke() {
        // With a single child, its consent is stored as accepted first.
        if (mapConsentToTheVisibilityOfChildrenOnMapViewModel.childrenCount == 1) {
            val listMapUserItemModel = mapConsentToTheVisibilityOfChildrenOnMapViewModel
                .mutableUiState.value.listMapUserItemModel
            // Requires a non-empty list whose first item is a MapUserItemModel; otherwise first()
            // or the cast throws.
            val childItem = listMapUserItemModel.first() as ChildItem
            mapConsentToTheVisibilityOfChildrenOnMapViewModel
                .updateChildConsent(childItem.id, true)
        }
        // With 3 children and 2 selected, 3 > 2, so the question is shown; with 3 of 3 selected,
        // the update is sent. Zero selected shows the question.
        if (mapConsentToTheVisibilityOfChildrenOnMapViewModel.selectedChildrenCount == 0 ||
            mapConsentToTheVisibilityOfChildrenOnMapViewModel.childrenCount >
            mapConsentToTheVisibilityOfChildrenOnMapViewModel.selectedChildrenCount
        ) {
            mapConsentToTheVisibilityOfChildrenOnMapViewModel
                .showAccessToMapQuestion()
        } else {
            mapConsentToTheVisibilityOfChildrenOnMapViewModel
                .callUpdateConsentForMapParentChildren()
        }
    }
}
