package org.zenmetix.mobile.ui.components.main.content.home.menu.psychologist.baner

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Draws a dashed rounded-rectangle outline of [width] and [color] around the content (the banners'
 * frame). The dashes are as long as they are wide apart: four times the stroke width.
 */
fun Modifier.dashedBorder(width: Dp, color: Color, cornerRadius: Dp): Modifier = drawBehind {
    val strokeWidth = width.toPx()
    val dash = strokeWidth * 4
    drawRoundRect(
        color = color,
        cornerRadius = CornerRadius(cornerRadius.toPx()),
        style = Stroke(width = strokeWidth, pathEffect = PathEffect.dashPathEffect(floatArrayOf(dash, dash), 0f))
    )
}

/** The same outline with the width given in whole dp. */
fun Modifier.dashedBorder(width: Int, color: Color, cornerRadius: Dp): Modifier =
    dashedBorder(width.dp, color, cornerRadius)
