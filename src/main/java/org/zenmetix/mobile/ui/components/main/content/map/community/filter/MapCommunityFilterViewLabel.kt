/*
 * Draws one text label inside a row: a string resource in the body text style, recoloured with the
 * theme colour and padded by 8 dp on each side.
 */
package org.zenmetix.mobile.ui.components.main.content.map.community.filter

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import org.zenmetix.mobile.ui.common.body1Style
import org.zenmetix.mobile.ui.theme.color01

/**
 * Declared on RowScope, so it can only be called from inside a Row's content lambda.
 */
@Composable
fun RowScope.MapCommunityFilterViewLabel() {
    Text(
        stringResource(2131951720),
        modifier = Modifier.padding(8.dp),
        style = body1Style.copy(
            color = color01
        )
    )
}
