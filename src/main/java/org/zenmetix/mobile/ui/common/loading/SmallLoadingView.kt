/*
 * Shows a looping Lottie loading animation above a centered 12sp caption in the accent color. The
 * outer column fills the width and adds a 16dp top gap, and the inner column centers both children
 * horizontally. Callers pass caption text that is already resolved, as the preview does with a
 * string resource.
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.zenmetix.mobile.R
import org.zenmetix.mobile.ui.theme.AccentColor
import org.zenmetix.mobile.ui.theme.AppFontFamily
import androidx.compose.ui.text.font.FontWeight
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition

/**
 * The parameter named stringResource shadows the Compose stringResource function inside this body,
 * so it is used as plain text and never as a resource id.
 */
@Composable
fun SmallLoadingView(stringResource: String) {
    Column(
        modifier = Modifier
            .padding(top = 16.dp)
            .fillMaxWidth()
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The composition loads asynchronously and is remembered across recompositions;
            // composition.value stays null until loading finishes, so nothing is drawn at first.
            val composition = rememberLottieComposition(
                LottieCompositionSpec.RawRes(R.raw.loading_animation)
            )
            // The fixed 64 by 54 dp size reserves space before the composition arrives, and
            // IterateForever keeps the animation looping while it is on screen.
            LottieAnimation(
                composition.value,
                Modifier
                    .width(64.dp)
                    .height(54.dp),
                iterations = LottieConstants.IterateForever,
            )
            Text(
                text = stringResource,
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                fontSize = 12.sp,
                color = AccentColor,
                fontWeight = FontWeight.Normal,
                fontFamily = AppFontFamily,
            )
        }
    }
}

@Preview
@Composable
private fun SmallLoadingViewPreview() {
    // Here stringResource is the Compose function, which resolves the shared loading string to
    // text.
    SmallLoadingView(stringResource(R.string.shared_loading))
}
