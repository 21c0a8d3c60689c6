package org.zenmetix.mobile.ui.components.main.content.profile.privateprofile.edit

import U5.i_2
import androidx.activity.result.ActivityResultLauncher
import g.l_2

/**
 * Opens the gallery directly, so any permission check must happen before this is invoked.
 */
internal class GalleryPickAction(
    private val launcher: ActivityResultLauncher<l_2>,
) : () -> Unit {
    override fun invoke() {
        launcher.launch(i_2.J())
    }
}
