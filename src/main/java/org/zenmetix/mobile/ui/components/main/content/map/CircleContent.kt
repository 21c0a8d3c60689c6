/*
 * Draws a round badge: a filled circle with a 2 dp ring and centred text, the ring and the text
 * both in color01.
 */
package org.zenmetix.mobile.ui.components.main.content.map

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import org.zenmetix.mobile.ui.common.body1Style
import org.zenmetix.mobile.ui.theme.color01

/** A filled circle of [color] with [text] in its middle, as a cluster's count is drawn. */
@Composable
fun CircleContent(color: Color, text: String, modifier: Modifier = Modifier) {
    // The Box has no size of its own, so the caller's modifier sizes the circle; without one it
    // shrinks to fit the text. The fill comes before the border in the chain, so the ring is drawn
    // on top of it.
    Box(
        modifier = modifier
            .background(color, CircleShape)
            .border(2.dp, color01, CircleShape),
        contentAlignment = Alignment.Center,
    ) {
        Text(text = text, style = body1Style.copy(color = color01))
    }
}
