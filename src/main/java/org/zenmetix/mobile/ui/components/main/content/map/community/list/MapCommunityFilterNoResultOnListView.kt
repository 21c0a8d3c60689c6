package org.zenmetix.mobile.ui.components.main.content.map.community.list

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

/**
 * The RowScope receiver means this lambda can only be invoked inside a RowScope content block; it
 * shows the no-items text with 8dp padding.
 */
val noResultOnListViewLambda: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.community_view_filter_no_items),
        modifier = Modifier.padding(8.dp),
        style = body1Style.copy(color = color01)
    )
}
