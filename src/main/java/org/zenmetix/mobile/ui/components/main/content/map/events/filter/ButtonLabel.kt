/*
 * Renders the localized filter button caption as row content, padded 8 dp, in the body1 style
 * recolored to color01.
 */
package org.zenmetix.mobile.ui.components.main.content.map.events.filter

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import org.zenmetix.mobile.R
import org.zenmetix.mobile.ui.common.body1Style
import org.zenmetix.mobile.ui.theme.color01

/**
 * Typed as a RowScope extension lambda so it can be passed straight into a Material Button's
 * content slot.
 */
val ButtonLabel: @Composable RowScope.() -> Unit = {
    val label = stringResource(R.string.filter_button_filter)

    Text(
        text = label,
        modifier = Modifier.padding(8.dp),
        style = body1Style.copy(
            color = color01
        )
    )
}
