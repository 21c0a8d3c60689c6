package org.zenmetix.mobile.ui.components.main.content.profile.privateprofile

import androidx.compose.runtime.Composable
import org.zenmetix.mobile.ui.common.loading.LoadingViewFullScreen

/** The own profile while it loads: the app's full-screen loading view. */
@Composable
fun ProfileLoadingView() {
    LoadingViewFullScreen()
}
