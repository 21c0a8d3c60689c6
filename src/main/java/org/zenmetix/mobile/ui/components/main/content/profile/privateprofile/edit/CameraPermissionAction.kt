/*
 * Asks for the CAMERA permission through requestPermission and gives it a CameraCaptureAction to
 * run on grant, then calls onDone.
 */
package org.zenmetix.mobile.ui.components.main.content.profile.privateprofile.edit

import android.Manifest
import android.content.Context
import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.MutableState

internal class CameraPermissionAction(
    private val context: Context,
    private val permissionLauncher: ActivityResultLauncher<String>,
    private val onDone: () -> Unit,
    private val photoUriState: MutableState<Uri?>,
    private val photoLauncher: ActivityResultLauncher<Uri>,
) : () -> Unit {
    override fun invoke() {
        requestPermission(
            context = context,
            permission = Manifest.permission.CAMERA,
            onGranted = CameraCaptureAction(
                context = context,
                photoUriState = photoUriState,
                photoLauncher = photoLauncher,
            ),
            launcherPermission = permissionLauncher,
        )
        // Runs as soon as requestPermission returns, whatever the permission outcome.
        onDone()
    }
}
