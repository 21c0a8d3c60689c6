package org.zenmetix.mobile.ui.components.main.content.profile.privateprofile.edit

import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest as l_2

/**
 * Opens the gallery directly, so any permission check must happen before this is invoked.
 */
internal class GalleryPickAction(
    private val launcher: ActivityResultLauncher<l_2>,
) : () -> Unit {
    override fun invoke() {
        launcher.launch(l_2(ActivityResultContracts.PickVisualMedia.ImageOnly))
    }
}
