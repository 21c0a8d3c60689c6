/*
 * Holds one shared button label lambda in a companion object. It draws the R.string.delete text in
 * body1Style, recoloured to color01, with 8dp padding. The description and interests variants in
 * this package render the same text and styling.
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

class ComposableSingletonsRemoveAddressBottomSheetViewKt {
    companion object {
        /**
         * Because the lambda takes RowScope as its receiver, it fits a Button's content slot, and
         * a single instance serves every sheet that references it.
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
