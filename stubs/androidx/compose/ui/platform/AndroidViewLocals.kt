// Stand-in for Compose UI's Android LocalView: the view that hosts the composition. Unless the
// host provides one, it is the decor view of the activity that LocalContext holds.
package androidx.compose.ui.platform

import android.app.Activity
import android.view.View
import androidx.compose.runtime.compositionLocalWithComputedDefaultOf

val LocalView = compositionLocalWithComputedDefaultOf<View> {
    (LocalContext.currentValue as Activity).window.decorView
}
