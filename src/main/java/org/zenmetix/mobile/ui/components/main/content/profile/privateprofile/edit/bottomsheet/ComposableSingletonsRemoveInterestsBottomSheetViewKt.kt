/*
 * Supplies one shared delete-label lambda from a companion object. It renders R.string.delete in
 * body1Style, recoloured to color01 with 8dp padding, matching the address and description
 * variants.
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

class ComposableSingletonsRemoveInterestsBottomSheetViewKt {
    companion object {
        /**
         * The value has type RowScope.() -> Unit so it can serve as Button content. Being a
         * companion val, it is created once and reused.
         */
        val buttonContent: @Composable RowScope.() -> Unit = {
            Text(
                text = stringResource(id = R.string.delete),
                style = body1Style.copy(color = color01),
                modifier = Modifier.padding(8.dp)
            )
        }
    }
}
