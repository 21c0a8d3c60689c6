/*
 * Two composable content lambdas kept as top-level values: one draws a centered caption across the
 * full width, the other draws a padded save label for a row-shaped slot.
 */
package org.zenmetix.mobile.ui.components.main.content.events.addoredit.participants

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import org.zenmetix.mobile.R
import org.zenmetix.mobile.ui.common.body1Style
import org.zenmetix.mobile.ui.common.caption2Style
import org.zenmetix.mobile.ui.theme.color01
import org.zenmetix.mobile.ui.theme.color07

/**
 * Full width plus TextAlign.Center centers the caption in the space it is given.
 */
val textLambda: @Composable () -> Unit = {
    Text(
        text = stringResource(id = R.string.event_number_of_participants),
        modifier = Modifier
            .fillMaxWidth(),
        style = caption2Style.copy(color = color07, textAlign = TextAlign.Center),
    )
}

/**
 * The RowScope receiver matches the content slot of Material 3 buttons; 8 dp padding surrounds the
 * text.
 */
val buttonLambda: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(id = R.string.save),
        modifier = Modifier.padding(all = 8.dp),
        style = body1Style.copy(color = color01)
    )
}
