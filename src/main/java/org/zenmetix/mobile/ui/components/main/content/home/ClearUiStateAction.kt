package org.zenmetix.mobile.ui.components.main.content.home

import kotlinx.coroutines.flow.update

class ClearUiStateAction(
    private val receiver: HomeViewModel
) : () -> Unit {
    override fun invoke() {
        // Hides the psychologist entry and leaves all other fields unchanged.
        receiver.uiStateFlow.update { currentState ->
            currentState.copy(
                showPsychologist = false
            )
        }
    }
}
