/*
 * Draws the text label for the categories row: a string resource in the body text style, with the
 * theme colour and 8 dp padding on each side.
 */
package org.zenmetix.mobile.ui.components.main.content.map.community.filter.categories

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
 * Declared on RowScope, so it can only be placed inside a Row's content.
 */
@Composable
fun RowScope.MapCommunityFilterCategoriesViewLabel() {
    Text(
        stringResource(2131953336),
        modifier = Modifier.padding(8.dp),
        style = body1Style.copy(
            color = color01
        )
    )
}
