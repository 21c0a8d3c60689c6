/*
 * Opens the system photo picker, restricted to images, through the given launcher;
 * GalleryPermissionAction uses it as its on-grant step.
 */
package org.zenmetix.mobile.ui.components.main.content.profile.privateprofile.edit

import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest

internal class GalleryPickAction(
    private val launcher: ActivityResultLauncher<PickVisualMediaRequest>,
) : () -> Unit {
    override fun invoke() {
        launcher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
    }
}
