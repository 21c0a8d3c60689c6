/*
 * Starts a capture by getting a new image Uri from ComposeFileProvider, storing it in the shared
 * photo state and launching the photo launcher with it.
 */
package org.zenmetix.mobile.ui.components.main.content.profile.privateprofile.edit

import android.content.Context
import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.MutableState
import org.zenmetix.mobile.data.ComposeFileProvider

internal class CameraCaptureAction(
    private val context: Context,
    private val photoUriState: MutableState<Uri?>,
    private val photoLauncher: ActivityResultLauncher<Uri>,
) : () -> Unit {
    override fun invoke() {
        val photoUri = ComposeFileProvider.getImageUri(context)
        photoUriState.value = photoUri
        // The Uri is read back from the state, so the launch only runs when the stored value is
        // non-null.
        photoUriState.value?.let { photoLauncher.launch(it) }
    }
}
