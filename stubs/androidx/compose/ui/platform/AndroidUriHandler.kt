// Stand-in for Compose UI's Android UriHandler (the one LocalUriHandler holds on Android): an address
// is opened by starting an ACTION_VIEW activity for it from the composition's context.
package androidx.compose.ui.platform

import android.content.Context
import android.content.Intent
import android.net.Uri

class AndroidUriHandler(private val context: Context) : UriHandler {
    override fun openUri(uri: String) {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(uri)))
    }
}
