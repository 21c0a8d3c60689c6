package org.zenmetix.mobile.ui.components.regulations.information

import androidx.lifecycle.ViewModel
import app.usecase.SessionRoleUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Holds the state of the regulations information screen, built from the session role.
 */
class RegulationsInformationViewModel(sessionRoleUseCase: SessionRoleUseCase) : ViewModel() {

    /**
     * Writable flow; uiState below wraps this same instance rather than holding its own.
     */
    // The role is resolved once here, so a later role change does not reach this screen's state.
    val state = MutableStateFlow(RegulationsInformationUiState(sessionRoleUseCase.resolveRoleKind()))

    val uiState = state.asStateFlow()
}
