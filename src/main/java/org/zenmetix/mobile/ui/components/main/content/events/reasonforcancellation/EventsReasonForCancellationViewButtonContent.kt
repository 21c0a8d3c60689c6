/*
 * Supplies the content for the confirm button: one text label from string resources, padded by 8
 * dp and drawn in body1 style recolored with color01.
 */
package org.zenmetix.mobile.ui.components.main.content.events.reasonforcancellation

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
 * Typed as a RowScope lambda so it can be passed directly as a Material3 button's content slot.
 */
internal val buttonContent: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.events_reasonforcancellation_confirm_button),
        Modifier.padding(8.dp),
        style = body1Style.copy(color = color01)
    )
}
