/*
 * Stores a picked image Uri in the photo state; a null result leaves the state untouched.
 */
package org.zenmetix.mobile.ui.components.main.content.profile.privateprofile.edit

import android.net.Uri
import androidx.compose.runtime.MutableState

internal class PhotoPickedAction(
    private val photoUriState: MutableState<Uri?>,
) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        val pickedUri = arg as Uri?
        pickedUri?.let { uri ->
            photoUriState.value = uri
        }
    }
}
