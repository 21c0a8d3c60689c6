/*
 * Draws horizontal sliders: a full-width inactive track, an active track filled up to the value's
 * fraction of the range, and a round thumb placed by that same fraction. Both composables clamp
 * the value into the range and turn it into a fraction. After layout they also store their own
 * pixel width in remembered state, which the thumb offset reads. ClassicActionSlider also maps a
 * finger's x position back to a value and reports it through onValueChange without storing it, so
 * the thumb moves only when the caller passes the new value back in.
 */
package org.zenmetix.mobile.ui.components.main.content.home.menu.learningprogress.common

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.horizontalDrag
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt

/**
 * Slider z torem, aktywną częścią do bieżącej wartości i thumbem, obsługujący przeciąganie.
 *
 * @param value Aktualna wartość
 * @param valueRange Zakres wartości
 * @param inactiveColor Kolor nieaktywnego toru
 * @param activeColor Kolor aktywnej części toru
 * @param thumbColor Kolor thumba
 * @param thumbBorderColor Kolor obramowania thumba
 * @param thumbBorderWidth Szerokość obramowania thumba
 * @param modifier Modifier slidera
 * @param onValueChange Callback zmiany wartości
 */
@Composable
fun ClassicActionSlider(
    value: Float,
    valueRange: ClosedFloatingPointRange<Float>,
    inactiveColor: Color = Color.LightGray,
    activeColor: Color = Color.DarkGray,
    thumbColor: Color = Color.White,
    thumbBorderColor: Color = Color.Gray,
    thumbBorderWidth: Dp = 1.dp,
    modifier: Modifier = Modifier,
    onValueChange: (Float) -> Unit
) {
    val start = valueRange.start
    val end = valueRange.endInclusive
    val clampedValue = value.coerceIn(start, end)
    // With value 7 in 0..14 the fraction is 0.5. A range whose end is not above its start gives 0,
    // avoiding division by zero, and clamping keeps the result within 0..1.
    val fraction = if (end > start) (clampedValue - start) / (end - start) else 0f

    val trackHeight = 4.dp
    val thumbSize = 24.dp

    // Stays 0 until the first layout reports a width, which keeps the thumb at offset 0 and turns
    // off gestures.
    var sliderWidth by remember { mutableStateOf(0) }

    Box(
        modifier = modifier
            .height(thumbSize)
            .fillMaxWidth()
            .onGloballyPositioned { coordinates -> sliderWidth = coordinates.size.width }
            .pointerInput(sliderWidth) {
                // The block is keyed on sliderWidth, so it restarts once the real width is
                // measured.
                if (sliderWidth == 0) return@pointerInput
                awaitEachGesture {
                    // Pozycja palca przeliczona na wartość z zakresu
                    val down = awaitFirstDown(requireUnconsumed = false)
                    val downX = down.position.x
                    // The thumb's left edge moves from 0 to width minus thumb size, so x is mapped
                    // over that span. With a width of 300 px and a 24 px thumb, maxOffset is 276,
                    // and a press at x 138 gives a fraction of 0.5, which is 7 in 0..14. Presses
                    // past 276 give the range end.
                    val maxOffset = (sliderWidth - thumbSize.toPx()).coerceAtLeast(0f)
                    val clampedX = downX.coerceIn(0f, maxOffset)
                    val downFraction = if (maxOffset != 0f) clampedX / maxOffset else 0f
                    // The value is reported on the first press, so a tap without dragging still
                    // jumps to the touched position.
                    onValueChange((valueRange.endInclusive - valueRange.start) * downFraction + valueRange.start)
                    horizontalDrag(down.id) { change ->
                        val changeX = change.position.x
                        val dragMaxOffset = (sliderWidth - thumbSize.toPx()).coerceAtLeast(0f)
                        val clampedChangeX = changeX.coerceIn(0f, dragMaxOffset)
                        val dragFraction = if (dragMaxOffset != 0f) clampedChangeX / dragMaxOffset else 0f
                        onValueChange((valueRange.endInclusive - valueRange.start) * dragFraction + valueRange.start)
                        // Consuming each move stops enclosing scroll or drag handlers from also
                        // acting on the gesture.
                        change.consume()
                    }
                }
            }
    ) {
        // Box children draw in order, so the thumb lies on top of both track layers. The
        // CircleShape clip rounds the track ends.
        Box(
            modifier = Modifier
                .align(Alignment.CenterStart)
                .height(trackHeight)
                .fillMaxWidth()
                .clip(CircleShape)
                .background(inactiveColor, RectangleShape)
        )

        // Aktywna część
        Box(
            modifier = Modifier
                .align(Alignment.CenterStart)
                .height(trackHeight)
                .fillMaxWidth(fraction)
                .clip(CircleShape)
                .background(activeColor, RectangleShape)
        )

        // Thumb
        Box(
            modifier = Modifier
                .align(Alignment.CenterStart)
                .offset {
                    // This is the same span as the gesture mapping, so at a fraction of 1 the
                    // thumb's right edge meets the slider's end. It is coerced to 0 when the
                    // slider is narrower than the thumb.
                    val maxOffset = (sliderWidth - thumbSize.toPx()).coerceAtLeast(0f)
                    IntOffset((fraction * maxOffset).roundToInt(), 0)
                }
                .size(thumbSize)
                .clip(CircleShape)
                .border(thumbBorderWidth, thumbBorderColor, CircleShape)
                .background(thumbColor, RectangleShape)
        )
    }
}

/**
 * Uses the same geometry as ClassicActionSlider, but with no pointer handling and a 12 dp thumb.
 * The height follows the thumb size, and the 4 dp track is centred vertically.
 */
@Composable
fun ClassicSlider(
    value: Float,
    valueRange: ClosedFloatingPointRange<Float>,
    inactiveColor: Color = Color.LightGray,
    activeColor: Color = Color.DarkGray,
    thumbColor: Color = Color.White,
    thumbBorderColor: Color = Color.Gray,
    thumbBorderWidth: Dp = 1.dp,
    modifier: Modifier = Modifier
) {
    val start = valueRange.start
    val end = valueRange.endInclusive
    val clampedValue = value.coerceIn(start, end)
    val fraction = if (end > start) (clampedValue - start) / (end - start) else 0f

    val trackHeight = 4.dp
    val thumbSize = 12.dp

    // Read inside the offset lambda, so a new width moves the thumb to its new position.
    var sliderWidth by remember { mutableIntStateOf(0) }

    Box(
        modifier = modifier
            .height(thumbSize)
            .fillMaxWidth()
            .onGloballyPositioned { coordinates -> sliderWidth = coordinates.size.width }
    ) {
        Box(
            modifier = Modifier
                .align(Alignment.CenterStart)
                .height(trackHeight)
                .fillMaxWidth()
                .clip(CircleShape)
                .background(inactiveColor, RectangleShape)
        )

        // Aktywna część
        Box(
            modifier = Modifier
                .align(Alignment.CenterStart)
                .height(trackHeight)
                .fillMaxWidth(fraction)
                .clip(CircleShape)
                .background(activeColor, RectangleShape)
        )

        // Thumb
        Box(
            modifier = Modifier
                .align(Alignment.CenterStart)
                .offset {
                    val maxOffset = (sliderWidth - thumbSize.toPx()).coerceAtLeast(0f)
                    IntOffset((fraction * maxOffset).roundToInt(), 0)
                }
                .size(thumbSize)
                .clip(CircleShape)
                .border(thumbBorderWidth, thumbBorderColor, CircleShape)
                .background(thumbColor, RectangleShape)
        )
    }
}

@Composable
private fun ClassicActionSliderPreview() {
    // A value of 0.28 in 0..14 gives a fraction of 0.02, so the active part and the thumb sit near
    // the start. The empty callback means touches change nothing visible.
    ClassicActionSlider(
        value = 0.28f,
        valueRange = 0f..14f,
        onValueChange = {
        }
    )
}

@Composable
private fun ClassicSliderPreview() {
    // Gives the same 0.02 fraction as above, drawn with the smaller thumb.
    ClassicSlider(
        value = 0.28f,
        valueRange = 0f..14f
    )
}
