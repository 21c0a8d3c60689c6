/*
 * Handles the storage permission result. On grant, it opens the system photo picker limited to
 * images; on denial, it shows a short toast saying gallery permission is required.
 */
package org.zenmetix.mobile.ui.components.main.content.profile.privateprofile.edit

import androidx.activity.result.contract.ActivityResultContracts
import android.content.Context
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import org.zenmetix.mobile.R

internal class GalleryLauncherResultAction(
    private val galleryLauncher: ActivityResultLauncher<PickVisualMediaRequest>,
    private val context: Context,
) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        // A null or non-Boolean argument throws at this cast.
        if (arg as Boolean) {
            galleryLauncher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
        } else {
            Toast.makeText(context, context.getString(R.string.gallery_permission_required), Toast.LENGTH_SHORT).show()
        }
    }
}
