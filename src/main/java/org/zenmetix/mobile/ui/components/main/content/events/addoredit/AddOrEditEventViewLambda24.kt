package org.zenmetix.mobile.ui.components.main.content.events.addoredit

import kotlinx.coroutines.flow.update

internal class AddOrEditEventViewLambda24(private val viewModel: AddOrEditEventViewModel) : Function1<Boolean, Unit> {

    override fun invoke(isOnline: Boolean) {
        val repository = viewModel.repository
        // Switching online on keeps any link already stored; only switching it off clears the link
        // and its error.
        val event = when (isOnline) {
            true -> repository.event.value.copy(isOnline = isOnline)
            false -> {
                // An event that is not online has no link, so the link and its error are cleared
                viewModel.uiStateFlow.update { it.copy(urlError = "") }
                repository.event.value.copy(isOnline = isOnline, url = "")
            }
        }
        repository.setEvent(event)
    }
}
