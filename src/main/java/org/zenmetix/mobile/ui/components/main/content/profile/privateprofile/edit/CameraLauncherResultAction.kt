/*
 * Handles the camera permission result. When it is granted, it repeats the CameraCaptureAction
 * steps: it gets a new image Uri, stores it and launches the photo launcher. When it is denied, it
 * shows a short toast saying camera permission is required.
 */
package org.zenmetix.mobile.ui.components.main.content.profile.privateprofile.edit

import android.content.Context
import android.net.Uri
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.MutableState
import org.zenmetix.mobile.R
import org.zenmetix.mobile.data.ComposeFileProvider

internal class CameraLauncherResultAction(
    private val context: Context,
    private val photoUriState: MutableState<Uri?>,
    private val photoLauncher: ActivityResultLauncher<Uri>,
) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        // The argument is cast to Boolean, so a null or non-Boolean argument throws here.
        if (arg as Boolean) {
            val photoUri = ComposeFileProvider.getImageUri(context)
            photoUriState.value = photoUri
            photoUriState.value?.let { uri ->
                photoLauncher.launch(uri)
            }
        } else {
            Toast.makeText(context, context.getString(R.string.user_profile_camera_permission_required), Toast.LENGTH_SHORT).show()
        }
    }
}
