/*
 * Resume callback for a lifecycle effect: it refreshes the user view on resume and returns a pause
 * handler bound to the same view model.
 */
package org.zenmetix.mobile.ui.components.main.content.map

import androidx.lifecycle.compose.LifecyclePauseOrDisposeEffectResult
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope

private class MapViewLifecycleEffect(private val viewModel: MapGoogleViewModel) :
    (LifecycleResumePauseEffectScope) -> LifecyclePauseOrDisposeEffectResult {

    override fun invoke(scope: LifecycleResumePauseEffectScope): LifecyclePauseOrDisposeEffectResult {
        viewModel.updateUserView()
        return MapViewPauseOrDispose(viewModel = viewModel)
    }
}
