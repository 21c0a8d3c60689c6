package org.zenmetix.mobile.ui.components.main.content.home.notificationcenter.news

import kotlinx.coroutines.flow.update

// ------------------------------------------------------------
// Permissions / banner
// ------------------------------------------------------------

private class NewsViewBannerVisibilityAction(
    private val model: NewsViewModel
) : () -> Unit {
    override fun invoke() {
        // The banner stays visible while the push permission is not granted
        model.uiState.update {
            // update replaces the state atomically and changes only isBannerVisible, re-reading
            // the permission on every call.
            it.copy(isBannerVisible = !model.isPushPermissionGranted.isGranted())
        }
    }
}
