/*
 * Takes the camera result. On true, it copies the pending Uri into the photo state; on false, the
 * photo state is left unchanged.
 */
package org.zenmetix.mobile.ui.components.main.content.profile.privateprofile.edit

import android.net.Uri
import androidx.compose.runtime.MutableState

internal class CameraResultAction(
    private val photoUriState: MutableState<Uri?>,
    private val pendingUriState: MutableState<Uri?>,
) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        if (arg as Boolean) {
            photoUriState.value = pendingUriState.value
        }
    }
}
