/*
 * Handles edits to the link. It copies the data source's current state with linkEvent set to the
 * new text and passes that copy to updateState. It then sets urlError to an empty string in
 * addEventUiStateFlow through update.
 */
package org.zenmetix.mobile.ui.components.main.content.events.addoredit

import kotlinx.coroutines.flow.update

internal class AddOrEditEventView20(
    private val model: AddOrEditEventViewModel,
) : (String) -> Unit {

    override fun invoke(p1: String) {
        model.eventsAddOrEditDataSource.updateState(
            model.eventsAddOrEditDataSource.uiStateFlow.value.copy(
                linkEvent = p1,
            ),
        )
        model.addEventUiStateFlow.update {
            it.copy(
                urlError = "",
            )
        }
    }
}
