/*
 * Shows a title label with 16dp side padding, in body2 style tinted color21, the same style
 * PlaceEvent uses for place names.
 */
package org.zenmetix.mobile.ui.components.main.content.events.addoredit.common

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import org.zenmetix.mobile.ui.common.body2Style
import org.zenmetix.mobile.ui.theme.color21

@Composable
fun TitleTextField(title: String) {
    Text(
        text = title,
        modifier = Modifier.padding(start = 16.dp, end = 16.dp),
        style = body2Style.copy(color = color21)
    )
}
