/*
 * Renders a full-width sheet body telling the user that someone sent them a high five: a circular
 * avatar loaded through Coil, a centered title, a muted centered caption and a full-width close
 * button. Both texts are built by joining literal text with string resources in a fixed order,
 * rather than by formatting a single resource. No state is held. The button hands each tap
 * straight to onClickDismiss, and the caller decides when the sheet goes away.
 */
package org.zenmetix.mobile.ui.components.main.content.profile.publicprofile.highfive

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import coil3.compose.LocalPlatformContext
import coil3.request.CachePolicy
import coil3.request.ImageRequest
import coil3.request.error
import coil3.request.placeholder
import org.zenmetix.mobile.R
import org.zenmetix.mobile.ui.common.caption1Style
import org.zenmetix.mobile.ui.common.heading1Style
import org.zenmetix.mobile.ui.common.heading2Style
import org.zenmetix.mobile.ui.theme.color01
import org.zenmetix.mobile.ui.theme.color16
import org.zenmetix.mobile.ui.theme.color23
import org.zenmetix.mobile.ui.theme.color34
import org.zenmetix.mobile.ui.theme.shapeMedium

/**
 * Matches the previously shipped sheet in background, text styles and button setup, and differs
 * only in the header image and the text content. The avatar is sized to 90 dp, then clipped to a
 * circle, then bordered, so the 2 dp border is drawn inside the 90 dp circle.
 */
@Composable
fun HighFiveUserSentToYouBottomSheetView(onClickDismiss: () -> Unit) {
    // Column children start at the left edge by default. Only the avatar centers itself with
    // align, while the texts and the button look centered because they fill the width and use
    // centered text.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = color01, shape = RectangleShape),
    ) {
        // Same drawable is shown while loading and when loading fails
        AsyncImage(
            model = ImageRequest.Builder(LocalPlatformContext.current)
                .data("")
                .memoryCacheKey("")
                .diskCacheKey("")
                .diskCachePolicy(CachePolicy.ENABLED)
                .memoryCachePolicy(CachePolicy.ENABLED)
                .placeholder(R.drawable.img_avatar_placeholder)
                .error(R.drawable.img_avatar_placeholder)
                .build(),
            contentDescription = "",
            modifier = Modifier
                .size(90.dp)
                .clip(CircleShape)
                .border(2.dp, color01, CircleShape)
                .align(Alignment.CenterHorizontally),
        )
        // The title is a literal prefix followed by the resource string, so the resource must read
        // correctly when it comes after that prefix.
        Text(
            text = "Anna " + stringResource(id = R.string.high_five_get_title),
            modifier = Modifier
                .padding(start = 16.dp, end = 16.dp)
                .fillMaxWidth(),
            style = heading2Style.copy(textAlign = TextAlign.Center),
        )
        // The caption is joined as literal prefix, high_five_get_text_1, a number set off by
        // spaces, then high_five_get_text_2. Translations cannot reorder these pieces, so each
        // resource has to fit its fixed position.
        Text(
            text = "Anna " + stringResource(id = R.string.high_five_get_text_1) + " 5 " + stringResource(
                id = R.string.high_five_get_text_2
            ),
            modifier = Modifier
                .padding(start = 16.dp, end = 16.dp, top = 16.dp)
                .fillMaxWidth(),
            style = caption1Style.copy(color = color34, textAlign = TextAlign.Center),
        )
        // Same layout as the other sheet: fillMaxWidth before padding makes the visible button 32
        // dp narrower than the sheet, with 32 dp of space above and below it.
        Button(
            onClick = onClickDismiss,
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, end = 16.dp, top = 32.dp, bottom = 32.dp),
            shape = shapeMedium,
            colors = ButtonDefaults.buttonColors(
                containerColor = color23,
                disabledContainerColor = color16,
            ),
            content = {
                Text(
                    text = stringResource(id = R.string.high_five_get_close),
                    style = heading1Style,
                )
            }
        )
    }
}

@Preview
@Composable
fun HighFiveUserSentToYouBottomSheetViewPrev() {
    // Passes a no-op dismiss callback, so the preview renders the layout while the button does
    // nothing.
    HighFiveUserSentToYouBottomSheetView(
        onClickDismiss = {},
    )
}
