/*
 * Runs on pause or dispose: hides the info dialog, sets odpauzowanoWidok to true and clears
 * refreshPending.
 */
package org.zenmetix.mobile.ui.components.main.content.map

import androidx.lifecycle.compose.LifecyclePauseOrDisposeEffectResult
import kotlinx.coroutines.flow.update

internal class MapViewPauseOrDispose(private val viewModel: MapGoogleViewModel) :
    LifecyclePauseOrDisposeEffectResult {
    override fun runPauseOrOnDisposeEffect() {
        viewModel._uiState.update {
            it.copy(pokazDialogInfo = false, odpauzowanoWidok = true, refreshPending = false)
        }
    }
}
