/*
 * Shows a label string in caption2Style with its colour set to color07.
 */
package org.zenmetix.mobile.ui.components.main.content.events.addoredit.common

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import org.zenmetix.mobile.ui.common.caption2Style
import org.zenmetix.mobile.ui.theme.color07

@Composable
fun InputLabelText(text: String) {
    // copy() leaves the shared caption2Style itself unchanged.
    Text(
        text = text,
        style = caption2Style.copy(
            color = color07
        )
    )
}
