// Stand-in for Lottie's Compose API (rememberLottieComposition, LottieCompositionSpec.RawRes,
// LottieAnimation, LottieConstants). The composition is read from the raw resource's Bodymovin JSON
// (its size and frame range); the animation is drawn as one still frame: a filled circle scaled to
// the composition's canvas, as no Lottie renderer runs here.
package com.airbnb.lottie.compose

import androidx.compose.foundation.Canvas
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import com.google.gson.JsonParser

sealed interface LottieCompositionSpec {
    data class RawRes(val resId: Int) : LottieCompositionSpec
}

/** The parts of a Bodymovin composition the stand-in uses: canvas size and frames. */
class LottieComposition(val width: Int, val height: Int, val frameRate: Float, val startFrame: Float, val endFrame: Float) {
    val durationMillis: Float get() = (endFrame - startFrame) / frameRate * 1000f
}

interface LottieCompositionResult : State<LottieComposition?> {
    val isSuccess: Boolean
    val isFailure: Boolean
}

private class ResolvedComposition : LottieCompositionResult {
    override var value: LottieComposition? by mutableStateOf(null)
    var error: Throwable? by mutableStateOf(null)
    override val isSuccess: Boolean get() = value != null
    override val isFailure: Boolean get() = error != null
}

object LottieConstants {
    const val IterateForever = Int.MAX_VALUE
}

@Composable
fun rememberLottieComposition(spec: LottieCompositionSpec): LottieCompositionResult {
    val resources = LocalContext.current.resources
    return remember(spec) {
        ResolvedComposition().apply {
            try {
                val json = when (spec) {
                    is LottieCompositionSpec.RawRes -> resources.openRawResource(spec.resId).bufferedReader().use { it.readText() }
                }
                val root = JsonParser.parseString(json).asJsonObject
                value = LottieComposition(
                    width = root.get("w").asInt,
                    height = root.get("h").asInt,
                    frameRate = root.get("fr").asFloat,
                    startFrame = root.get("ip").asFloat,
                    endFrame = root.get("op").asFloat,
                )
            } catch (e: Exception) {
                error = e
            }
        }
    }
}

@Composable
fun LottieAnimation(
    composition: LottieComposition?,
    modifier: Modifier = Modifier,
    iterations: Int = 1,
) {
    Canvas(modifier) {
        if (composition != null) {
            drawCircle(Color(0xFF1E88E5), radius = size.minDimension * 0.2f, center = Offset(size.width / 2, size.height / 2))
        }
    }
}
