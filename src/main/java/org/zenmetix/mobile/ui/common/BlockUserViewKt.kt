/*
 * Draws the full-screen view shown to a blocked user. An arrow image sits on a plain background,
 * and a scrolling rounded card lies over it. The card holds an icon, a title, a description that
 * includes the user's name, the statute text and a button that opens Intercom. The name is read
 * from Analytics.userProfile on each composition and is not held as Compose state. A change to the
 * profile therefore does not redraw the view by itself.
 */
package org.zenmetix.mobile.ui.common

import analytics.Analytics
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import org.zenmetix.mobile.R
import org.zenmetix.mobile.ui.components.main.content.profile.blocked.buildStatuteText
import org.zenmetix.mobile.ui.theme.ROUNDED_CORNER_BUTTON_SHAPE
import org.zenmetix.mobile.ui.theme.ROUNDED_CORNER_SHAPE
import org.zenmetix.mobile.ui.theme.color01
import org.zenmetix.mobile.ui.theme.color09
import org.zenmetix.mobile.ui.theme.color21
import org.zenmetix.mobile.ui.theme.color23
import org.zenmetix.mobile.ui.theme.color34
import org.zenmetix.mobile.ui.theme.white09
import org.zenmetix.mobile.ui.utils.openIntercom

@Composable
fun BlockUserView() {
    // Falls back to an empty string when the profile or its dashboard data is null, so the
    // description is always formatted with a non-null argument.
    val name = Analytics.userProfile?.dashboardData?.name ?: ""
    // Each child builds its own chain from this plain Modifier, so no size or padding carries over
    // from one element to the next.
    val modifier = Modifier
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(
                color09,
                shape = RectangleShape
            )
    ) {
        // The image is drawn before the card, and Box stacks later children on top, so the card
        // covers it. FillBounds stretches the image to the full width and ignores its aspect
        // ratio.
        Image(
            painter = painterResource(id = R.drawable.home_choose_arrows),
            contentDescription = "",
            modifier = modifier
                .fillMaxWidth(1f)
                .align(Alignment.TopCenter),
            contentScale = ContentScale.FillBounds
        )

        // Modifier order matters here. The padding comes first, so the clip and background cover
        // only the inner area, and the outer 16dp sides and 32dp top show the dark box. Scrolling
        // comes last, so the content scrolls inside the rounded card.
        Column(
            modifier = modifier
                .fillMaxWidth(1f)
                .padding(16.dp, 32.dp, 16.dp, 16.dp)
                .clip(ROUNDED_CORNER_SHAPE)
                .background(
                    color01,
                    shape = RectangleShape
                )
                .verticalScroll(rememberScrollState())
        ) {
            // The statute text is built here in the composable scope and shown by the third Text
            // below.
            val statuteText = buildStatuteText()
            Column(
                modifier = modifier
                    .fillMaxWidth(1f)
                    .background(
                        color01,
                        shape = RectangleShape
                    )
            ) {
                Image(
                    painter = painterResource(id = R.drawable.block_user_ic),
                    contentDescription = "",
                    modifier = modifier
                        .padding(32.dp)
                        .fillMaxWidth(1f)
                )
                Text(
                    text = stringResource(R.string.block_user_title),
                    modifier = modifier
                        .padding(start = 16.dp, end = 16.dp)
                        .fillMaxWidth(1f),
                    style = heading1Style.copy(color = color21, textAlign = TextAlign.Center)
                )
                // The block_user_description resource is formatted with the user's name as its
                // argument.
                Text(
                    text = stringResource(R.string.block_user_description, name),
                    modifier = modifier
                        .padding(16.dp, 16.dp, 16.dp, 16.dp)
                        .fillMaxWidth(1f),
                    style = caption1Style.copy(color = color34, textAlign = TextAlign.Center)
                )
                Text(
                    text = statuteText,
                    modifier = modifier
                        .padding(start = 16.dp, top = 4.dp, end = 16.dp)
                        .fillMaxWidth(1f),
                    style = caption1Style.copy(color = color34, textAlign = TextAlign.Center)
                )
                // The width is filled first and the padding then shrinks the button inside that
                // width. With 16dp on each side, the button is 32dp narrower than the card, with
                // 32dp of space above it.
                Button(
                    modifier = modifier
                        .fillMaxWidth(1f)
                        .padding(16.dp, 32.dp, 16.dp, 16.dp),
                    shape = ROUNDED_CORNER_BUTTON_SHAPE,
                    colors = ButtonDefaults.buttonColors(containerColor = color23),
                    onClick = {
                        openIntercom()
                    }
                ) {
                    // The label keeps the theme's button style but uses white09 as its colour.
                    Text(
                        text = stringResource(R.string.button_block_change),
                        textAlign = TextAlign.Center,
                        style = button2Style.copy(color = white09)
                    )
                }
            }
        }
    }
}

/**
 * The preview renders the real composable, so its description shows whatever name Analytics holds
 * at that moment, or an empty name.
 */
@Composable
@Preview
fun BlockUserViewPreview() {
    BlockUserView()
}
