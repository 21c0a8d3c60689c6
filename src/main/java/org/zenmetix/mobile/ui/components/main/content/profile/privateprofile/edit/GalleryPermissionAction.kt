/*
 * Opens the image picker. Below API 33 it first asks for READ_EXTERNAL_STORAGE; from API 33 on it
 * launches the picker directly. Both paths end by calling onDone.
 */
package org.zenmetix.mobile.ui.components.main.content.profile.privateprofile.edit

import androidx.activity.result.contract.ActivityResultContracts
import android.content.Context
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest

internal class GalleryPermissionAction(
    private val context: Context,
    private val permissionLauncher: ActivityResultLauncher<String>,
    private val galleryLauncher: ActivityResultLauncher<PickVisualMediaRequest>,
    private val onDone: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        // Below API 33 the storage permission is requested before opening the gallery.
        if (android.os.Build.VERSION.SDK_INT < 33) {
            // GalleryPickAction is handed over as the on-grant step, so the picker opens from the
            // permission flow rather than from here.
            requestPermission(
                context = context,
                permission = android.Manifest.permission.READ_EXTERNAL_STORAGE,
                onGranted = GalleryPickAction(galleryLauncher),
                launcherPermission = permissionLauncher,
            )
        } else {
           galleryLauncher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
        }
        // Runs once the branch returns, not after the permission dialog or the picker finishes.
        onDone()
    }
}
