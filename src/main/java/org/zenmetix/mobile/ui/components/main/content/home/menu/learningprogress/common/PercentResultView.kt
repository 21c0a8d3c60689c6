/*
 * Draws a circular progress ring with a percentage label centered on top of it.
 * CustomerCircularProgressBar paints a full track circle first, then a rotated arc whose sweep is
 * proportional to progress. PercentResultView converts a 0–100 percentage into that 0–1 fraction
 * and overlays the text in a Box.
 */
package org.zenmetix.mobile.ui.components.main.content.home.menu.learningprogress.common

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.rotate
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import org.zenmetix.mobile.ui.common.caption1Style
import org.zenmetix.mobile.ui.theme.color16
import org.zenmetix.mobile.ui.theme.color20

/**
 * progress is a fraction of a full turn: 0.25 sweeps 90°. The track and the progress arc use
 * identical geometry, so the arc lies exactly over the track.
 */
@Composable
fun CustomerCircularProgressBar(
    progress: Float,
    startAngle: Float = 90f,
    size: Dp = 64.dp,
    strokeWidth: Dp = 4.dp,
    trackColor: Color,
    progressColor: Color
) {

    Canvas(
        modifier = Modifier.size(size)
    ) {
        val lineWidthPx = strokeWidth.toPx()
        // A Stroke is centered on its path, so the arc is shrunk by one stroke width and offset by
        // half of it to keep the whole line inside the canvas. With the defaults, 64dp − 4dp gives
        // a 60dp arc starting 2dp in from the edge.
        val arcSize = size.toPx() - lineWidthPx

        drawArc(
            color = trackColor,
            startAngle = 0f,
            sweepAngle = 360f,
            useCenter = false,
            size = Size(arcSize, arcSize),
            style = Stroke(width = lineWidthPx),
            topLeft = Offset(lineWidthPx / 2, lineWidthPx / 2)
        )
        // drawArc measures 0° at the 3 o'clock position, clockwise; rotating the canvas by the
        // default 90° makes the progress start at 6 o'clock.
        rotate(startAngle) {
            drawArc(
                color = progressColor,
                startAngle = 0f,
                sweepAngle = progress * 360f,
                useCenter = false,
                size = Size(arcSize, arcSize),
                style = Stroke(width = lineWidthPx),
                topLeft = Offset(lineWidthPx / 2, lineWidthPx / 2)
            )
        }   
    }
}

@Composable
fun PercentResultView(
    color: Color,
    backgroundColor: Color,
    text: String,
    percent: Float,
) =
    Box(
        modifier = Modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // With percent = 50, progressValue is 0.5, which sweeps 180°.
        val progressValue: Float = (percent) / 100

        CustomerCircularProgressBar(
            progress = progressValue,
            trackColor = backgroundColor,
            progressColor = color
        )

        // The literal "?" is shown without a percent sign; any other text gets "%" appended.
        Text(
            text = if (text == "?") "?" else "$text%",
            modifier = Modifier.align(Alignment.Center),
            style = caption1Style.copy(color = color)
        )
    }


@Preview
@Composable
private fun PercentResultPreview() {
    // The preview passes percent 0.5, which gives progress 0.005, a sweep of only 1.8°.
    PercentResultView(
        color = color20,
        backgroundColor = color16,
        text = "?",
        percent = 0.5f
    )
}
