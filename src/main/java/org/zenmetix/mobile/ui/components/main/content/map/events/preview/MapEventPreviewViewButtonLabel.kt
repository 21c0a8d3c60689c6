/*
 * Shows the localised view label for a preview button, in body1Style coloured color20.
 */
package org.zenmetix.mobile.ui.components.main.content.map.events.preview

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import org.zenmetix.mobile.R
import org.zenmetix.mobile.ui.common.body1Style
import org.zenmetix.mobile.ui.theme.color20

@Composable
fun MapEventPreviewViewButtonLabel(
    scope: RowScope,
) {
    // The 8dp padding on every side spaces the label away from the edges of the button around it.
    Text(
        stringResource(R.string.mapEventPreviewButtonView),
        modifier = Modifier
            .padding(all = 8.dp),
        style = body1Style.copy(
            color = color20
        )
    )
}
