/*
 * Handles edits to the description. It copies the data source's current state with
 * descriptionEvent set to the new text and passes that copy to updateState. It then sets
 * descriptionError to an empty string in addEventUiStateFlow through update, which rebuilds the UI
 * state from its current value.
 */
package org.zenmetix.mobile.ui.components.main.content.events.addoredit

import kotlinx.coroutines.flow.update

internal class AddOrEditEventView19(
    private val model: AddOrEditEventViewModel,
) : (String) -> Unit {

    override fun invoke(p1: String) {
        model.eventsAddOrEditDataSource.updateState(
            model.eventsAddOrEditDataSource.uiStateFlow.value.copy(
                descriptionEvent = p1,
            ),
        )
        model.addEventUiStateFlow.update {
            it.copy(
                descriptionError = "",
            )
        }
    }
}
