package org.zenmetix.mobile.ui.components.first.login

import analytics.Analytics
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import org.zenmetix.mobile.ui.components.first.login.state.FirstLoginStartUiState

class FirstLoginStartViewModel : ViewModel() {

    private val mutableUiState = MutableStateFlow(FirstLoginStartUiState())

    /**
     * Read-only view of the state flow, so outside code cannot change the state.
     */
    val uiState = mutableUiState.asStateFlow()

    init {
        // Put the first name from the cached user profile into the state. A missing profile or a
        // missing name both become an empty string, so the state never holds null.
        mutableUiState.update {
            FirstLoginStartUiState(Analytics.userProfile?.dashboardData?.firstName ?: "")
        }
    }
}
