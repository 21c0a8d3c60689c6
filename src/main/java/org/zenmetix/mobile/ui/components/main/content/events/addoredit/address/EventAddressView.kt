package org.zenmetix.mobile.ui.components.main.content.events.addoredit.address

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
 * Label content for a button's RowScope slot: the confirm-event-details text with 8 dp padding, in
 * body1Style recoloured to color01 for contrast against the button.
 */
val buttonLambda: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.button_confirm_details_of_established_event),
        modifier = Modifier.padding(8.dp),
        style = body1Style.copy(
            color = color01
        )
    )
}
