/*
 * Holds one shared button label lambda in a companion object, so every use reads the same
 * instance. It draws the discard-changes string in body1Style, recoloured to color01, with 8dp
 * padding, and DiscardChangesBottomSheet passes it as its button content.
 */
package org.zenmetix.mobile.ui.components.main.content.profile.privateprofile.edit.bottomsheet

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import org.zenmetix.mobile.R
import org.zenmetix.mobile.ui.common.body1Style
import org.zenmetix.mobile.ui.theme.color01

class ComposableSingletonsDiscardChangesBottomSheetViewKt {
    companion object {
        /**
         * The RowScope receiver matches the content slot of the Material3 Button, so this value
         * can be handed straight to a Button's content parameter.
         */
        val buttonContent: @Composable RowScope.() -> Unit = {
            Text(
                text = stringResource(id = R.string.disable_changes),
                style = body1Style.copy(color = color01),
                modifier = Modifier.padding(8.dp)
            )
        }
    }
}
