/*
 * Shows a full-screen offline overlay when visible is true and emits nothing when it is false, so
 * callers can keep it in the tree and just toggle the flag. The layout stacks three pieces in one
 * Box: a logo near the top, a connection-error illustration in the bottom-end corner, and a
 * centred rounded card holding an image, a title and a warning text. The root Column takes every
 * tap with an empty handler and no press effect, so taps never reach the screen beneath it.
 */
package org.zenmetix.mobile.ui.common.errors.connection

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import org.zenmetix.mobile.R
import org.zenmetix.mobile.ui.common.caption1Style
import org.zenmetix.mobile.ui.common.heading1Style
import org.zenmetix.mobile.ui.theme.color09
import org.zenmetix.mobile.ui.theme.color01
import org.zenmetix.mobile.ui.theme.color07
import org.zenmetix.mobile.ui.theme.shapeLarge

@Composable
fun NoInternetErrorView(visible: Boolean) {
    // The source is remembered before the visible check, so this remember call happens on every
    // composition, whatever the flag is; it is used only by the click-swallowing modifier below.
    val interactionSource = remember { MutableInteractionSource() }
    // With visible false no layout node is produced, so the overlay takes no space and blocks no
    // input.
    if (visible) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                // Swallows clicks so the content below the overlay stays untouched
                .clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    onClick = { }
                )
                .background(
                    color09,
                    RectangleShape
                ),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Box lets the children overlap, each placed by its own align; later children draw
            // over earlier ones, so the card lands on top of both images.
            Box(
                modifier = Modifier.fillMaxSize()
            ) {
                // The logo is pinned to the top centre and pushed down 48dp from the screen edge.
                Image(
                    painter = painterResource(id = R.drawable.ic_logo),
                    modifier = Modifier
                        .align(Alignment.TopCenter)
                        .padding(top = 48.dp),
                    contentDescription = ""
                )
                // The illustration is anchored to the bottom-end corner at its own size, and the
                // card covers it wherever they overlap.
                Image(
                    painter = painterResource(id = R.drawable.ic_connection_error),
                    modifier = Modifier.align(Alignment.BottomEnd),
                    contentDescription = ""
                )
                // Padding comes before clip, so the 16dp margin sits outside the rounded shape;
                // clip then makes the RectangleShape background follow shapeLarge's corners.
                Column(
                    modifier = Modifier
                        .padding(top = 16.dp, bottom = 16.dp, start = 16.dp, end = 16.dp)
                        .align(Alignment.Center)
                        .clip(shapeLarge)
                        .background(
                            color01,
                            RectangleShape
                        )
                ) {
                    // The image spans the card's full width, and the card's width is set by its
                    // widest child.
                    Image(
                        painter = painterResource(id = R.drawable.no_internet),
                        modifier = Modifier.fillMaxWidth(),
                        contentDescription = ""
                    )
                    // The title has 16dp padding on all sides, which gives a 16dp gap above the
                    // warning text.
                    Text(
                        text = stringResource(id = R.string.no_internet_error_general_title_text),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(16.dp),
                        style = heading1Style.copy(
                            textAlign = TextAlign.Center
                        )
                    )
                    // The warning has no top padding because the title's bottom padding already
                    // sets the gap, and it is shaded with color07 to set it apart from the title.
                    Text(
                        text = stringResource(id = R.string.no_internet_error_general_warning_text),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
                        style = caption1Style.copy(
                            color = color07,
                            textAlign = TextAlign.Center
                        )
                    )
                }
            }
        }
    }
}

/**
 * The preview passes true; with false it would render an empty frame.
 */
@Composable
@Preview
fun NoInternetErrorViewPreview() {
    NoInternetErrorView(true)
}
