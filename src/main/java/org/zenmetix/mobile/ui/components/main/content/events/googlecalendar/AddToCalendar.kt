/*
 * A stateless Compose screen that asks the user to add items to a calendar and offers a second
 * action to open it. It draws a fixed header bar, a stretched strip image and a scrollable rounded
 * card holding an illustration, a title, a description, a filled button and a text link. It keeps
 * no state of its own, so each recomposition rebuilds the screen purely from the three parameters.
 * Taps are passed straight to the caller's callbacks.
 */
package org.zenmetix.mobile.ui.components.main.content.events.googlecalendar

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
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
import androidx.compose.ui.unit.dp
import org.zenmetix.mobile.R
import org.zenmetix.mobile.ui.common.body1Style
import org.zenmetix.mobile.ui.common.caption1Style
import org.zenmetix.mobile.ui.common.heading1Style
import org.zenmetix.mobile.ui.theme.color01
import org.zenmetix.mobile.ui.theme.color09
import org.zenmetix.mobile.ui.theme.color21
import org.zenmetix.mobile.ui.theme.color23
import org.zenmetix.mobile.ui.theme.color34
import org.zenmetix.mobile.ui.theme.shapeLarge
import org.zenmetix.mobile.ui.theme.shapeMedium

/**
 * count only chooses between the singular and plural description text. The two lambdas are called
 * with no arguments on each tap.
 */
@Composable
fun AddToCalendar(
    count: Int,
    onAddClick: () -> Unit,
    onOpenClick: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(
                color09,
                RectangleShape
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // Box draws its children in order, so the image below is painted first and the content
        // column after it covers it wherever the two overlap.
        Box(
            modifier = Modifier
                .fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            // The image is pinned to the Box's bottom-end corner independently of the column, so
            // it stays in that corner however tall the content is.
            Image(
                painterResource(id = R.drawable.hide_drag_rectangle),
                contentDescription = "",
                modifier = Modifier.align(Alignment.BottomEnd)
            )

            Column(modifier = Modifier) {
                // The header is a fixed 60dp. The 32dp icon with 8dp top padding leaves 20dp free
                // beneath it.
                Column(
                    modifier = Modifier
                        .height(60.dp)
                        .fillMaxWidth()
                        .background(
                            color01,
                            RectangleShape
                        )
                ) {
                    Image(
                        painterResource(id = R.drawable.icon_gcal),
                        contentDescription = "",
                        modifier = Modifier
                            .padding(start = 16.dp, top = 8.dp)
                            .height(32.dp)
                    )
                }
                // FillBounds stretches this image to the full width at a fixed 16dp height,
                // ignoring its own aspect ratio.
                Image(
                    painterResource(id = R.drawable.img_gcal_off),
                    contentDescription = "",
                    modifier = Modifier
                        .height(16.dp)
                        .fillMaxWidth(), contentScale = ContentScale.FillBounds
                )

                // Modifier order matters here. The padding comes before clip, so the 16dp margin
                // stays outside the rounded shape. Clip comes before background, so the fill gets
                // shapeLarge corners. verticalScroll is last, so the card's content scrolls inside
                // the card when it is taller than the remaining space.
                Column(
                    modifier = Modifier
                        .padding(16.dp)
                        .clip(shapeLarge)
                        .background(
                            color01,
                            RectangleShape
                        )
                        .verticalScroll(rememberScrollState())
                ) {
                    Image(
                        painterResource(id = R.drawable.img_gcal_calendar),
                        contentDescription = "",
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 16.dp)
                    )

                    Text(
                        text = stringResource(id = R.string.event_google_calendar_send_title),
                        style = heading1Style,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(16.dp)
                    )
                    // Only counts above one pick the plural text. For example, 3 gives the many
                    // string, while 1, 0 or a negative count all give the one string.
                    Text(
                        text = if (count > 1) stringResource(id = R.string.event_google_calendar_send_description_many) else stringResource(id = R.string.event_google_calendar_send_description_one),
                        style = caption1Style.copy(color = color34),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 16.dp, end = 16.dp, bottom = 24.dp)
                    )
                    // The button passes onAddClick through unchanged and is never disabled here,
                    // so every tap invokes the callback again.
                    Button(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 16.dp, end = 16.dp),
                        onClick = onAddClick,
                        shape = shapeMedium,
                        colors = ButtonDefaults.buttonColors(containerColor = color23),
                        content = {
                            Text(
                                text = stringResource(id = R.string.event_google_calendar_send_button),
                                style = body1Style
                            )
                        },
                    )
                    // The two padding calls add together: 16dp on each side, 8dp above and 16dp
                    // below. Because height and clickable come after the padding, only the inner
                    // 48dp band reacts to taps. The whole row takes 8 + 48 + 16 = 72dp.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 16.dp, end = 16.dp)
                            .padding(top = 8.dp, bottom = 16.dp)
                            .height(48.dp)
                            .clickable(onClick = onOpenClick),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // The column centres the text as a block, and textAlign also centres each
                        // line if the label wraps.
                        Text(
                            text = stringResource(id = R.string.event_google_calendar_send_open_calendar_button),
                            style = body1Style.copy(color = color21, textAlign = TextAlign.Center)
                        )
                    }
                }
            }
        }
    }
}
