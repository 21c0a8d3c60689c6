/*
 * Stores false under the PSYCHOLOGIST key in the settings preferences, then sets the dialog type
 * in the view model's state to PsychologistDialogClose.
 */
package org.zenmetix.mobile.ui.components.main.content.home

import kotlinx.coroutines.flow.update
import org.zenmetix.mobile.ui.components.main.content.home.state.TypeShowDialog

class ClosePsychologistDialogAction(
    private val receiver: HomeViewModel
) : () -> Unit {
    override fun invoke() {
        receiver.accountRepository.settingsRepository.sharedPreferences.edit().run {
            putBoolean("PSYCHOLOGIST", false)
            // apply commits in memory at once and writes to disk in the background, so the state
            // update below is not held up by storage.
            apply()
        }
        val uiStateFlow = receiver.uiStateFlow
        uiStateFlow.update { currentState -> currentState.copy(typeShowDialog = TypeShowDialog.PsychologistDialogClose)
        }
    }
}
