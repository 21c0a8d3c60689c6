/*
 * Shows the same animation and caption as LoadingView, but as a full-screen page painted with
 * color09. Because the Column fills the whole screen, Arrangement.Center has free height to work
 * with and places the pair in the vertical middle. The raw animation, the 64x54dp size, the
 * endless looping and the caption style match LoadingView, so any change to one has to be made in
 * both to keep them alike.
 */
package org.zenmetix.mobile.ui.common.loading

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieConstants
import org.zenmetix.mobile.R
import org.zenmetix.mobile.ui.common.caption2Style
import org.zenmetix.mobile.ui.theme.color09
import org.zenmetix.mobile.ui.theme.color21

@Composable
fun LoadingViewFullScreen() {
    // fillMaxSize gives the Column all the space, and the background is painted over its full
    // area, covering whatever the parent draws beneath it.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(
                color09,
                RectangleShape
            ),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The value is null until the raw resource finishes loading, and the animation draws
        // nothing during that time.
        val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.loading_animation))

        // The fixed 64x54dp box keeps the caption at the same spot whether or not the composition
        // has loaded yet.
        LottieAnimation(
            composition = composition,
            modifier = Modifier
                .width(64.dp)
                .height(54.dp),
            iterations = LottieConstants.IterateForever,
        )

        // The caption is centred across the full width with 16dp padding, so it sits 16dp below
        // the animation.
        Text(
            text = stringResource(R.string.loading_view_text),
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            style = caption2Style.copy(
                color = color21,
                textAlign = TextAlign.Center
            )
        )
    }
}

/**
 * Preview of the full-screen loading state on its color09 background.
 */
@Composable
@Preview
fun LoadingViewFullScreenPreview() {
    LoadingViewFullScreen()
}
