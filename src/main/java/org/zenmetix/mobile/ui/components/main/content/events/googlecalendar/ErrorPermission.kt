/*
 * Renders a full-screen prompt that explains why calendar access is needed and offers two choices.
 * Layered on a background cloud image are a logo bar, a divider, and a scrollable card. The card
 * holds an illustration, a title, a description with one phrase in bold, three icon rows and two
 * actions. The only state is the card's remembered scroll position. User choices leave only
 * through the two callbacks the caller supplies.
 */
package org.zenmetix.mobile.ui.components.main.content.events.googlecalendar

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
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
 * The primary button calls action and the centred text link below it calls secondaryAction. Both
 * are run only on a tap, so the caller decides what happens next, for example requesting the
 * permission or leaving the screen.
 */
@Composable
fun ErrorPermission(
    action: () -> Unit, secondaryAction: () -> Unit
) {
    // The outer column fills the screen with color09, which shows wherever the header and card do
    // not cover it.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(color09),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Chmura w tle ekranu
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
            // The cloud is the first child of the Box, so it is drawn underneath the column that
            // follows. Its own BottomEnd alignment overrides the Box's TopStart default, which
            // pins it to the bottom-right corner.
            Image(
                painter = painterResource(id = R.drawable.cloud),
                contentDescription = "",
                modifier = Modifier
                    .align(Alignment.BottomEnd)
            )

            // This column stacks the header, divider and card from the top-left, on top of the
            // cloud.
            Column(modifier = Modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                // Logo
                Column(
                    modifier = Modifier
                        .height(60.dp)
                        .fillMaxWidth()
                        .background(color01),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Padding comes before height here, so the logo is 32dp tall and offset 16dp
                    // from the start and 8dp from the top inside the 60dp bar.
                    Image(
                        painter = painterResource(id = R.drawable.logo),
                        contentDescription = "",
                        modifier = Modifier
                            .padding(start = 16.dp, top = 8.dp)
                            .height(32.dp),
                    )
                }
                // Kreska
                Image(
                    painter = painterResource(id = R.drawable.divider),
                    contentDescription = "",
                    modifier = Modifier
                        .height(16.dp)
                        .fillMaxWidth(),
                    contentScale = ContentScale.FillBounds
                )

                // Komunikat validacji
                Column(
                    modifier = Modifier
                        .padding(16.dp)
                        .clip(shapeLarge)
                        .background(color01)
                        .verticalScroll(rememberScrollState()),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {

                    // Kalendarz
                    Image(
                        painter = painterResource(id = R.drawable.data),
                        contentDescription = "",
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 16.dp)
                    )

                    // The title uses the heading style and gets 16dp of padding on all sides
                    // inside the card.
                    Text(
                        text = stringResource(id = R.string.a522),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(16.dp),
                        style = heading1Style
                    )

                    // The full description and the phrase to emphasise are separate string
                    // resources, so the phrase must appear verbatim inside the description text.
                    val mainText = stringResource(id = R.string.calendar_permission_description)
                    // A list is used so more phrases could be bolded by the loop below without
                    // changing it.
                    val boldWords = listOf(stringResource(id = R.string.calendar_permission_bold_text))
                    // Pogrubienie wskazanych fragmentów tekstu
                    var annotatedText = buildAnnotatedString { append(mainText) }
                    // Each pass rebuilds the annotated string from the previous one. Appending an
                    // AnnotatedString carries over its existing spans, so bold ranges from earlier
                    // passes are kept.
                    for (word in boldWords) {
                        // indexOf finds only the first occurrence, so a phrase that repeats is
                        // bolded once. For example, if the description is "Allow access to your
                        // calendar" and the phrase is "calendar", start is 21 and end is 29, which
                        // bolds characters 21 to 28.
                        val start = annotatedText.indexOf(word)
                        val end = start + word.length
                        annotatedText = buildAnnotatedString {
                            append(annotatedText)
                            addStyle(SpanStyle(fontWeight = FontWeight.Bold), start, end)
                        }
                    }

                    // The emphasised description uses the caption style in color34, with side
                    // padding only, so it sits directly under the title.
                    Text(
                        text = annotatedText,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp),
                        style = caption1Style.copy(color = color34),
                    )

                    // The three benefit rows share one column. Its 16dp padding plus an extra 8dp
                    // at the bottom gives 24dp of space above the button.
                    Column(modifier = Modifier.padding(16.dp).padding(bottom = 8.dp))  {

                            // Each row centres its icon vertically against its text. All three
                            // icons are tinted the same colour, so the drawable colours themselves
                            // are not shown.
                            Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start) {
                                Image(
                                    painter = painterResource(id = R.drawable.ic_chat),
                                    contentDescription = "",
                                    colorFilter = ColorFilter.tint(Color(0xFF8AA7E4))
                                )
                                // A 16dp gap separates the icon from its label. The same gap is
                                // repeated in every row so the labels line up.
                                Spacer(modifier = Modifier.width(16.dp))
                                Text(
                                text = stringResource(id = R.string.calendar_permission_notifications),
                                    style = caption1Style.copy(color = color34),
                                )
                            }

                            // The 16dp vertical spacer separates the rows; there is no spacer
                            // after the last row.
                            Spacer(modifier = Modifier.height(16.dp))

                            Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start) {
                                Image(
                                    painter = painterResource(id = R.drawable.ic_calendar),
                                    contentDescription = "",
                                    colorFilter = ColorFilter.tint(Color(0xFF8AA7E4))
                                )
                                Spacer(modifier = Modifier.width(16.dp))
                                Text(
                                    text = stringResource(id = R.string.calendar_permission_upcoming_events),
                                    style = caption1Style.copy(color = color34),
                                )
                            }

                            Spacer(modifier = Modifier.height(16.dp))

                            Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start) {
                                Image(
                                    painter = painterResource(id = R.drawable.ic_send),
                                    contentDescription = "",
                                    colorFilter = ColorFilter.tint(Color(0xFF8AA7E4))
                                )
                                Spacer(modifier = Modifier.width(16.dp))
                                Text(
                                    text = stringResource(id = R.string.calendar_permission_add_event),
                                    style = caption1Style.copy(color = color34),
                                )
                            }
                    }

                    // The button fills the card width minus 16dp on each side. Tapping it calls
                    // action through a lambda.
                    Button(
                        onClick = { action() },
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 16.dp, end = 16.dp),
                        shape = shapeMedium,
                        colors = ButtonDefaults.buttonColors(containerColor = color23)
                    ) {
                        Text(
                            text = stringResource(id = R.string.a523),
                            style = body1Style.copy(color = color09)
                        )
                    }

                    // The secondary action is a clickable column rather than a button. Because
                    // padding is applied before height and clickable, the tappable area is only
                    // the inner 48dp band and excludes the surrounding margins.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp)
                            .padding(top = 8.dp, bottom = 16.dp)
                            .height(48.dp)
                            .clickable(onClick = secondaryAction),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    )
                    {
                        // The label is centred both by the column's alignment and by
                        // TextAlign.Center, which also centres the text if it wraps onto several
                        // lines.
                        Text(
                            text = stringResource(id = R.string.a579),
                            style = body1Style.copy(color = color21, textAlign = TextAlign.Center)
                        )
                    }
                }
            }
        }
    }
}
