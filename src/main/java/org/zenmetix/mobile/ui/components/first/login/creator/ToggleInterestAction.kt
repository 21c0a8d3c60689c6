/*
 * Toggles one interest by id in selectedIds, then rebuilds the interest items and the button state
 * in uiState.
 */
package org.zenmetix.mobile.ui.components.first.login.creator

import kotlinx.coroutines.flow.update

internal class ToggleInterestAction(
    private val receiver: FirstLoginCreatorViewModel
) : (Long) -> Unit {

    override fun invoke(p1: Long) {
        val selected = receiver.selectedIds.find { interest ->
            interest.id == p1
        }

        val interest = receiver.interests.find { actualInterest ->
            actualInterest.id == p1
        }

        // Removal uses the selected entry itself. Adding requires the id to exist in interests, so
        // an unknown id leaves the selection unchanged but still refreshes the UI.
        if (selected == null) {
            if (interest != null) {
                receiver.selectedIds.add(interest)
            }
        } else {
            receiver.selectedIds.remove(selected)
        }

        receiver.uiState.update {
            it.copy(
                interestItems = receiver.buildCategoryItems(),
                interestButtonIsActive = receiver.selectedIds.isNotEmpty()
            )
        }
    }
}
