/*
 * Holds the push-notification settings screen state in a StateFlow whose starting values come from
 * the SavedStateHandle. Every emitted state is written back into the handle, so the state can be
 * restored when the ViewModel is recreated.
 */
package org.zenmetix.mobile.ui.components.main.content.home.menu.settings.options.notification.push

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class SettingsNotificationPushViewModel (
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * Keys missing from the handle, as on a first launch, fall back to false for both flags.
     */
    val mutableUiState = MutableStateFlow(
        SettingsNotificationPushUiState(
            isLoading = savedStateHandle["isLoading"] ?: false,
            notificationPushConsent = savedStateHandle["notificationPushConsent"] ?: false
        )
    )
    val uiState = mutableUiState.asStateFlow()

    init {
        // Persist every UI state change into the saved state handle.
        viewModelScope.launch {
            // This collector runs until viewModelScope is cancelled, and StateFlow skips equal
            // consecutive values, so unchanged states cause no writes.
            mutableUiState.collect {
                savedStateHandle["isLoading"] = it.isLoading
                savedStateHandle["notificationPushConsent"] = it.notificationPushConsent
            }
        }
    }

    companion object
}
