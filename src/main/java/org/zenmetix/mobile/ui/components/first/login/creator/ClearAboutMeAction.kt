/*
 * Resets the about-me error message to an empty string through an atomic update of the shared UI
 * state flow.
 */
package org.zenmetix.mobile.ui.components.first.login.creator

import kotlinx.coroutines.flow.update

internal class ClearAboutMeAction(
    private val receiver: FirstLoginCreatorViewModel
) : () -> Unit {

    override fun invoke() {
        receiver.uiState.update {
            it.copy(
                aboutMeError = ""
            )
        }
    }
}
