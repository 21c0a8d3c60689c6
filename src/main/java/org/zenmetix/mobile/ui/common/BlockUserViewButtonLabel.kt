/*
 * Shows the block-view button label: the localized string in body1Style, recolored to color01,
 * with 8 dp padding on every side.
 */
package org.zenmetix.mobile.ui.common

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.material3.Text
import org.zenmetix.mobile.R
import org.zenmetix.mobile.ui.theme.color01
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp

/**
 * As a RowScope extension, it can only be called inside a RowScope, such as a Row.
 */
@Composable
fun RowScope.BlockUserViewButtonLabel() {
    Text(
        text = stringResource(id = R.string.block_view_button),
        modifier = Modifier.padding(8.dp),
        style = body1Style.copy(color = color01)
    )
}
