/*
 * Handles a description edit: it copies the repository's current event with the new description,
 * stores it through setEvent, then blanks descriptionError in the view model's UI state.
 */
package org.zenmetix.mobile.ui.components.main.content.events.addoredit

import kotlinx.coroutines.flow.update

internal class AddOrEditEventViewLambda21(private val receiver: AddOrEditEventViewModel) : Function1<String, Unit> {

    override fun invoke(description: String) {
        val repository = receiver.repository
        repository.setEvent(repository.event.value.copy(description = description))
        receiver.uiStateFlow.update { it.copy(descriptionError = "") }
    }
}
