/*
 * Draws a dismissible promotional card for psychological consultation. It layers a stretched
 * background image, a close icon in the top-end corner, and a column with a heading over a map
 * image, body text and a hide button. The caller supplies two callbacks: onItemClick fires on taps
 * anywhere else on the card, and closeDialog fires from both the close icon and the hide button.
 * The composable keeps no state of its own, so the caller decides whether the banner is shown.
 */
package org.zenmetix.mobile.ui.components.main.content.home.menu.psychologist.baner

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.zenmetix.mobile.R
import org.zenmetix.mobile.ui.common.heading1Style
import org.zenmetix.mobile.ui.common.label1Style
import org.zenmetix.mobile.ui.theme.color01
import org.zenmetix.mobile.ui.theme.color21
import org.zenmetix.mobile.ui.theme.fontFamily

/**
 * Both lambdas are called directly from click handlers with no arguments, and neither is
 * remembered or wrapped.
 */
@Composable
fun PsychologicalConsultationBannerView(
    onItemClick: () -> Unit,
    closeDialog: () -> Unit,
) {
    // Padding comes before clip, so the 16/24 dp margin stays outside the rounded shape and the
    // touch area. Clip comes before clickable, so the ripple follows the corners. Taps on the
    // close icon and on the hide button go to closeDialog, because their own clickables consume
    // them before this one sees them.
    Box(
        modifier = Modifier
            .padding(horizontal = 16.dp, vertical = 24.dp)
            .clip(RoundedCornerShape(16.dp))
            .fillMaxWidth(1f)
            .clickable(onClick = onItemClick)
    ) {
        // Background stretched over the whole banner
        Image(
            painter = painterResource(id = R.drawable.path_7215_copy),
            contentDescription = "",
            modifier = Modifier
                .matchParentSize(),
            contentScale = ContentScale.FillBounds,
        )

        // Close button in the top end corner
        Image(
            painter = painterResource(id = R.drawable.arrow_1),
            contentDescription = "",
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(top = 12.dp, end = 12.dp)
                .clickable { closeDialog() }
        )

        // The column takes 80% of the card's width and leaves the last fifth on the end side,
        // where the close icon sits. For example, a 328 dp wide card gives a column of about 262
        // dp, before its own 16 dp padding on each side.
        Column(
            modifier = Modifier
                .fillMaxWidth(0.8f)
                .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 16.dp)
        ) {
            // The inner Box sizes itself to the larger of the map image and the heading. The
            // heading is declared later, so it paints over the image.
            Box {
                // Bottom-center alignment only matters when the heading is larger than the image.
                // In that case the image is pinned to the bottom of the heading's area.
                Image(
                    painter = painterResource(id = R.drawable.psychologicalmapbanner),
                    contentDescription = "",
                    modifier = Modifier
                        .align(Alignment.BottomCenter),
                )

                Text(
                    text = stringResource(R.string.heading_psychological_consultanciesatic_menu),
                    style = heading1Style.copy(color = color21)
                )
            }

            // The 8 dp top and 16 dp bottom padding separate this text from the heading block
            // above and the hide button below.
            Text(
                text = stringResource(R.string.text_psychological_consultanciesatic_menu),
                style = label1Style.copy(color = color21),
                modifier = Modifier
                    .padding(top = 8.dp, bottom = 16.dp)
            )

            // Padding is applied after clickable, so the 16/6 dp inner space is part of the touch
            // target. Clip comes before clickable, so the ripple keeps the 4 dp corners.
            Text(
                text = stringResource(id = R.string.hide_banner),
                modifier = Modifier
                    .background(color = color21, shape = RoundedCornerShape(4.dp))
                    .clip(RoundedCornerShape(4.dp))
                    .clickable(onClick = closeDialog)
                    .padding(horizontal = 16.dp, vertical = 6.dp),
                color = color01,
                fontSize = 12.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = fontFamily,
                lineHeight = 18.sp,
            )
        }
    }
}

/**
 * The preview passes empty lambdas, so taps in the preview do nothing.
 */
@Preview
@Composable
private fun PsychologicalConsultationBannerViewPreview() {
    PsychologicalConsultationBannerView(onItemClick = {}, closeDialog = {})
}
