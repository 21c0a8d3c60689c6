/*
 * Holds a reusable composable row content that shows the "apply for tags" string resource as text
 * with 8 dp padding, in body1Style recoloured to color01; because it takes a RowScope receiver, it
 * fits any content slot that expects row content.
 */
package org.zenmetix.mobile.ui.components.main.content.map.events.filter.categories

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

object ComposableSingletonsMapEventsFilterCategoriesViewKt {
    @JvmField
    val lambda1: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.apply_for_tags),
            modifier = Modifier.padding(8.dp),
            style = body1Style.copy(color = color01)
        )
    }
}
