/*
 * Save callback that forwards the entered string to onSave. Afterwards it resets the shared photo
 * URI state to Uri.EMPTY, which recomposes every composable reading that state.
 */
package org.zenmetix.mobile.ui.components.main.content.profile.privateprofile.edit

import android.net.Uri
import androidx.compose.runtime.MutableState

class ProfileEditContentView1_1(
    private val onSave: (String?) -> Unit,
    private val photoUriState: MutableState<Uri>
) : (String, Uri) -> Unit {
    override fun invoke(value: String, uri: Uri) {
        onSave(value)
        photoUriState.value = Uri.EMPTY
    }
}
