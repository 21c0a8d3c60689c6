/*
 * Draws a full-width dashed horizontal divider inside a canvas 2dp tall.
 */
package org.zenmetix.mobile.ui.components.main.content.home.menu.learningprogress.common

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.dp
import org.zenmetix.mobile.ui.theme.color06

@Composable
fun LineSpaceSection(modifier: Modifier) {
    // The dashes and gaps are each 10 pixels long, not 10dp, so they look shorter on denser
    // screens.
    val pathEffect = PathEffect.dashPathEffect(intervals = floatArrayOf(10f, 10f), phase = 0f)
    Canvas(modifier = modifier
        .fillMaxWidth()
        .height(2.dp)) {
        // The line runs along y = 0, the top edge of the canvas, and uses the default stroke
        // width.
        drawLine(
            color = color06,
            start = Offset(x = 0f, y = 0f),
            end = Offset(x = size.width, y = 0f),
            pathEffect = pathEffect
        )
    }
}
