/*
 * Resets the shared photo URI MutableState to Uri.EMPTY, so composables reading that state
 * recompose.
 */
package org.zenmetix.mobile.ui.components.main.content.profile.privateprofile.edit

import android.net.Uri
import androidx.compose.runtime.MutableState

class ProfileEditContentView2_1(
    private val photoUriState: MutableState<Uri>
) : () -> Unit {
    override fun invoke() {
        photoUriState.value = Uri.EMPTY
    }
}
