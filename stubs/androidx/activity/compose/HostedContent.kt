// Part of the activity stand-in: what an Android window does with an activity's Compose content.
// The host (a test or the desktop start) composes the content that setContent kept, with the activity
// as its context, lifecycle, view-model store and saved-state owner, and the application as Coil's
// image-loader factory, as Coil finds it on Android.
package androidx.activity.compose

import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.AndroidUriHandler
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.savedstate.compose.LocalSavedStateRegistryOwner
import coil3.SingletonImageLoader

@Composable
fun ComponentActivity.HostedContent() {
    remember { (application as? SingletonImageLoader.Factory)?.let { SingletonImageLoader.setSafe(it) } }
    CompositionLocalProvider(
        LocalContext provides this,
        LocalConfiguration provides resources.configuration,
        LocalUriHandler provides AndroidUriHandler(this),
        LocalLifecycleOwner provides this,
        LocalViewModelStoreOwner provides this,
        LocalSavedStateRegistryOwner provides this
    ) {
        content?.invoke()
    }
}
