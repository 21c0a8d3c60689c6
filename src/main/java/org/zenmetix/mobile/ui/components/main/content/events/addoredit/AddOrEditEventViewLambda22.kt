/*
 * Stores a link edit: the repository's current event is copied with the new url and passed to
 * setEvent, leaving the UI state unchanged.
 */
package org.zenmetix.mobile.ui.components.main.content.events.addoredit

internal class AddOrEditEventViewLambda22(private val receiver: AddOrEditEventViewModel) : Function1<String, Unit> {

    override fun invoke(url: String) {
        val repository = receiver.repository
        repository.setEvent(repository.event.value.copy(url = url))
    }
}
