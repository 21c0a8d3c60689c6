/*
 * Draws a full-screen prompt with three parts stacked from the top: a header bar with a logo, a
 * thin image strip, and a scrollable card. The card holds an image, a title, body text, a confirm
 * button and a cancel row. Behind all of this sits a decorative background image. The composable
 * keeps no state apart from the card's scroll position. It does not close or change itself when
 * tapped; it only passes each tap on to onConfirm or onDismiss, so the caller decides what happens
 * next.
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
import org.zenmetix.mobile.ui.theme.shapeCard
import org.zenmetix.mobile.ui.theme.shapeMedium

@Composable
fun AskPermission(onConfirm: () -> Unit, onDismiss: () -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(color = color09, shape = RectangleShape)
    ) {
        // Box draws its children in order, so the background image goes first and the column
        // declared after it is painted over it.
        Box(modifier = Modifier.fillMaxSize()) {
            // Decorative image pinned to the bottom-end corner, drawn behind the content
            Image(
                painter = painterResource(id = R.drawable.background_logo),
                contentDescription = "",
                modifier = Modifier.align(Alignment.BottomEnd),
            )

            // This column has no modifier, so it is only as tall as its children: the header, the
            // strip and the card.
            Column {
                // The header is a fixed 60dp tall. The logo inside takes 8dp of top padding plus
                // 32dp of height, which leaves 20dp empty below it.
                Column(
                    modifier = Modifier
                        .height(60.dp)
                        .fillMaxWidth()
                        .background(color = color01, shape = RectangleShape)
                ) {
                    Image(
                        painter = painterResource(id = R.drawable.ic_logo_teal_without_background_ver_2),
                        contentDescription = "",
                        modifier = Modifier
                            .padding(start = 16.dp, top = 8.dp)
                            .height(32.dp)
                    )
                }
                // ContentScale.FillBounds stretches the image to the full width at 16dp height
                // without keeping its aspect ratio, so the image can look distorted on wide
                // screens.
                Image(
                    painter = painterResource(id = R.drawable.local_google_on_non_dark),
                    contentDescription = "",
                    modifier = Modifier
                        .height(16.dp)
                        .fillMaxWidth(),
                    contentScale = ContentScale.FillBounds
                )

                // The modifiers apply in order. Padding insets the card by 16dp, clip and
                // background then fill that inset area, and verticalScroll comes last. As a
                // result, content taller than the screen scrolls inside the rounded card instead
                // of being cut off.
                Column(
                    modifier = Modifier
                        .padding(16.dp)
                        .clip(shapeCard)
                        .background(color = color01, shape = RectangleShape)
                        .verticalScroll(rememberScrollState())
                ) {
                    // The image fills the width and uses Image's default Fit scaling with centre
                    // alignment, so it is scaled down to fit and centred horizontally.
                    Image(
                        painter = painterResource(id = R.drawable.ic_google_calendar_ver_2),
                        contentDescription = "",
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 16.dp)
                    )
                    Text(
                        text = stringResource(id = R.string.GOOGLE_CALENDAR_DIALOG_TITLE),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(16.dp),
                        style = heading1Style
                    )
                    // The 24dp bottom padding is what separates the body text from the confirm
                    // button.
                    Text(
                        text = stringResource(id = R.string.GOOGLE_CALENDAR_DIALOG_BODY),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 16.dp, end = 16.dp, bottom = 24.dp),
                        style = caption1Style.copy(color = color34)
                    )

                    // Every tap calls onConfirm again, because the button is never disabled and
                    // the screen does not dismiss itself.
                    Button(
                        onClick = { onConfirm.invoke() },
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp),
                        shape = shapeMedium,
                        colors = ButtonDefaults.buttonColors(containerColor = color23),
                    ) {
                        Text(
                            text = stringResource(id = R.string.OK),
                            modifier = Modifier.padding(8.dp),
                            style = body1Style.copy(color = color01)
                        )
                    }
                    // Cancel is a clickable column rather than a Button. Because clickable comes
                    // after both paddings and the height, the tap target is the inner 48dp-tall
                    // area, inset 16dp on each side.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp)
                            .padding(top = 8.dp, bottom = 16.dp)
                            .height(48.dp)
                            .clickable { onDismiss.invoke() },
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // textAlign centres any wrapped lines, and the parent's CenterHorizontally
                        // centres the text block itself.
                        Text(
                            text = stringResource(id = R.string.CANCEL),
                            style = body1Style.copy(color = color21, textAlign = TextAlign.Center)
                        )
                    }
                }
            }
        }
    }
}
