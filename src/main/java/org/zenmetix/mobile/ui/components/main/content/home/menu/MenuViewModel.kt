/*
 * Keeps the menu's UI state in a flow that the screen reads. The role is set once when the view
 * model is built, and after that only the sheet visibility changes.
 */
package org.zenmetix.mobile.ui.components.main.content.home.menu

import androidx.lifecycle.ViewModel

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

import app.usecase.SessionRoleUseCase

class MenuViewModel(sessionRoleUseCase: SessionRoleUseCase) : ViewModel() {
    /**
     * The role is read only here, so a role change later in the session does not reach this state.
     */
    private val uiState =
        MutableStateFlow(MenuUiState(userRole = sessionRoleUseCase.resolveRoleKind()))
    val state: StateFlow<MenuUiState> = uiState.asStateFlow()

    fun setDeclarationSheetVisible(isVisible: Boolean) {
        // update swaps in the copy atomically, so calls that overlap do not lose each other's
        // change.
        uiState.update { st ->
            st.copy(isDeclarationSheetVisible = isVisible)
        }
    }
}
