// Stand-in for Lottie for Compose (com.airbnb.lottie.compose): the members the app calls. The animation file is
// only named; the stand-in draws an indeterminate progress indicator in the animation's place.
package com.airbnb.lottie.compose

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

/** An animation file, named by its raw resource id. */
sealed interface LottieCompositionSpec {
    @JvmInline
    value class RawRes(val resId: Int) : LottieCompositionSpec
}

/** A loaded animation. */
class LottieComposition(val spec: LottieCompositionSpec)

/** The loading result; read it with `by`. */
class LottieCompositionResult(override val value: LottieComposition?) : State<LottieComposition?>

object LottieConstants {
    const val IterateForever = Int.MAX_VALUE
}

@Composable
fun rememberLottieComposition(spec: LottieCompositionSpec): LottieCompositionResult =
    remember(spec) { LottieCompositionResult(LottieComposition(spec)) }

@Composable
fun LottieAnimation(
    composition: LottieComposition?,
    modifier: Modifier = Modifier,
    iterations: Int = 1,
) {
    CircularProgressIndicator(modifier = modifier)
}
