package org.zenmetix.mobile.ui.components.main.content.home

import kotlinx.coroutines.flow.update
import org.zenmetix.mobile.ui.components.main.content.home.state.TypeShowDialog

class ClearUiStateAction(
    private val receiver: HomeViewModel
) : () -> Unit {
    override fun invoke() {
        // Hides the psychologist entry (no banner at all) and leaves all other fields unchanged.
        receiver.uiStateFlow.update { currentState ->
            currentState.copy(
                typeShowDialog = TypeShowDialog.None
            )
        }
    }
}
