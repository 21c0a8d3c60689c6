/*
 * Shows an inline loading indicator: a looping animation loaded from a raw resource above a
 * centred caption. The Column fills the width and wraps its height, so it sits inside other
 * content, with 16dp of space above it.
 */
package org.zenmetix.mobile.ui.common.loading

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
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
import org.zenmetix.mobile.ui.theme.color21

@Composable
fun LoadingView() {
    Column(
        modifier = Modifier
            .padding(top = 16.dp)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The composition loads asynchronously and stays null until ready; until then
        // LottieAnimation draws nothing, but its 64x54dp box still holds the space, so the caption
        // does not jump once loading ends.
        val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.loading_animation))

        // IterateForever keeps looping for as long as this composable stays in the composition.
        LottieAnimation(
            composition = composition,
            modifier = Modifier
                .width(64.dp)
                .height(54.dp),
            iterations = LottieConstants.IterateForever,
        )

        // The caption fills the width so TextAlign.Center centres it under the animation, and its
        // 16dp padding adds space on every side.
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
 * Preview of the inline loading state.
 */
@Composable
@Preview
fun LoadingViewPreview() {
    LoadingView()
}
