/*
 * Builds a Compose screen that explains how to book a psychologist consultation and ends with a
 * button that opens the consultations screen. A full-width header illustration sits on top, a
 * weighted, vertically scrolling middle holds two rounded info cards, and the button sits at the
 * bottom. Because the outer column measures the header and button first and gives the weighted
 * middle whatever height is left, only the cards scroll while header and button stay in place.
 * Every colour, shape and text style comes from the theme getters, and the NavHostController is
 * touched only inside the button's click handler.
 */
package org.zenmetix.mobile.ui.components.main.content.home.menu.psychologist.options

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import org.zenmetix.mobile.R
import org.zenmetix.mobile.ui.common.getBody1Style
import org.zenmetix.mobile.ui.common.getCaption1Style
import org.zenmetix.mobile.ui.common.getHeading2Style
import org.zenmetix.mobile.ui.common.markdown.MarkdownText
import org.zenmetix.mobile.ui.theme.getBackgroundColor
import org.zenmetix.mobile.ui.theme.getButtonColor
import org.zenmetix.mobile.ui.theme.getButtonShape
import org.zenmetix.mobile.ui.theme.getColor012
import org.zenmetix.mobile.ui.theme.getColor21
import org.zenmetix.mobile.ui.theme.getColor34
import org.zenmetix.mobile.ui.theme.getShapeLarge

/**
 * Renders the whole screen. Apart from the remembered scroll state it keeps no state, so each
 * recomposition only re-reads string, drawable and theme values. The controller's graph needs the
 * routes used in the click handler, because NavController.navigate throws when no destination
 * matches the route.
 */
@Composable
fun PsychologicalConsultationHowToMakeAnAppointmentView(
    navController: NavHostController
) {
    // fillMaxSize together with SpaceBetween pins the header to the top edge and the button to the
    // bottom edge of the available height.
    Column(
        modifier = Modifier
            .fillMaxSize(),
        verticalArrangement = Arrangement.SpaceBetween
    ) {
        // Crop scales the illustration to cover the full width and trims the overflow instead of
        // leaving empty bands. The background is painted behind it so any transparent areas show
        // the screen colour.
        Image(
            painter = painterResource(id = R.drawable.illustration_top_header),
            contentDescription = "",
            modifier = Modifier
                .background(getBackgroundColor())
                .fillMaxWidth(),
            contentScale = ContentScale.Crop
        )

        // Column measures unweighted children (header and button) before weighted ones, so
        // weight(1f) gives this column exactly the remaining height and that height bounds the
        // scroll viewport. Without the weight this column would be measured before the button and
        // could leave the button no room.
        Column(
            modifier = Modifier
                .background(getBackgroundColor())
                .verticalScroll(rememberScrollState())
                .weight(1f),
            verticalArrangement = Arrangement.SpaceBetween
        ) {
            // Padding comes before background, so the 16dp acts as an outer margin and the rounded
            // fill starts inside it. Swapping the two would paint the card colour into the margin.
            Column(
                modifier = Modifier
                    .padding(16.dp)
                    .background(getColor012(), getShapeLarge())
            ) {
                // The Box stacks three children: the phone illustration at bottom-start, the
                // heading at top-start and a 48dp decoration at top-end. The Box takes its height
                // from the tallest of them.
                Box(
                    modifier = Modifier.fillMaxWidth()
                ) {
                    Image(
                        painter = painterResource(R.drawable.illustration_huge_phone),
                        contentDescription = "",
                        modifier = Modifier
                            .padding(start = 16.dp, bottom = 16.dp)
                            .align(Alignment.BottomStart)
                    )
                    // The 56dp end padding keeps the heading clear of the 48dp top-end image, with
                    // 8dp to spare, so long translations wrap instead of running underneath it.
                    Text(
                        text = stringResource(R.string.text_how_to_book_an_appointment),
                        modifier = Modifier
                            .padding(start = 16.dp, top = 16.dp, end = 56.dp, bottom = 16.dp)
                            .align(Alignment.TopStart),
                        style = getHeading2Style()
                    )
                    // size comes before padding, so the 2dp per side is taken from inside the 48dp
                    // box and the image is drawn 44dp wide.
                    Image(
                        painter = painterResource(R.drawable.line),
                        contentDescription = "",
                        modifier = Modifier
                            .size(48.dp)
                            .padding(horizontal = 2.dp)
                            .align(Alignment.TopEnd)
                    )
                }

                // TextStyle.copy takes color as its first parameter, so only the colour of the
                // caption style is overridden here.
                Text(
                    text = stringResource(R.string.text_how_to_book_an_appointment_guide),
                    modifier = Modifier
                        .padding(start = 16.dp, top = 2.dp, end = 16.dp),
                    style = getCaption1Style().copy(getColor34())
                )

                // Each contact row shows an icon followed by a title and a caption. The Row
                // measures the icon first, so fillMaxWidth on the texts fills only the width left
                // beside it.
                Row(
                    modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp)
                ) {
                    Image(
                        painter = painterResource(id = R.drawable.icon_online),
                        contentDescription = "",
                    )
                    Column {
                        Text(
                            text = stringResource(id = R.string.text_by_email),
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(start = 16.dp, end = 16.dp),
                            style = getBody1Style().copy(getColor21())
                        )
                        Text(
                            text = stringResource(id = R.string.text_this_way_you_can_contact_the_form_at_any_time),
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(start = 16.dp, end = 16.dp),
                            style = getCaption1Style().copy(getColor34())
                        )
                    }
                }

                // Same icon, title and caption layout and styling as the row above, with its own
                // drawable and two strings.
                Row(
                    modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp)
                ) {
                    Image(
                        painter = painterResource(id = 2131231333),
                        contentDescription = "",
                    )
                    Column {
                        Text(
                            text = stringResource(id = 2131951784),
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(start = 16.dp, end = 16.dp),
                            style = getBody1Style().copy(getColor21())
                        )
                        Text(
                            text = stringResource(id = 2131951785),
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(start = 16.dp, end = 16.dp),
                            style = getCaption1Style().copy(getColor34())
                        )
                    }
                }

                // Only this last row adds bottom padding, so the card's content does not touch the
                // card's rounded bottom edge.
                Row(
                    modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 16.dp)
                ) {
                    Image(
                        painter = painterResource(id = 2131231328),
                        contentDescription = "",
                    )
                    Column {
                        Text(
                            text = stringResource(id = 2131951838),
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(start = 16.dp, end = 16.dp),
                            style = getBody1Style().copy(getColor21())
                        )
                        Text(
                            text = stringResource(id = 2131951839),
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(start = 16.dp, end = 16.dp),
                            style = getCaption1Style().copy(getColor34())
                        )
                    }
                }

            }

            // The second card reuses the first card's margin, fill, header arrangement and 56dp
            // heading clearance so the two cards line up.
            Column(
                modifier = Modifier
                    .padding(16.dp)
                    .background(getColor012(), getShapeLarge())
            ) {
                Box(
                    modifier = Modifier.fillMaxWidth()
                ) {
                    Image(
                        painter = painterResource(R.drawable.illustration_huge_phone),
                        contentDescription = "",
                        modifier = Modifier
                            .padding(start = 16.dp, bottom = 16.dp)
                            .align(Alignment.BottomStart)
                    )
                    Text(
                        text = stringResource(2131953261),
                        modifier = Modifier
                            .padding(start = 16.dp, top = 16.dp, end = 56.dp, bottom = 16.dp)
                            .align(Alignment.TopStart),
                        style = getHeading2Style()
                    )
                    // Here the padding is 4dp per side, so inside the same 48dp box this
                    // decoration is drawn 40dp wide, narrower than the first card's 44dp.
                    Image(
                        painter = painterResource(2131231306),
                        contentDescription = "",
                        modifier = Modifier
                            .size(48.dp)
                            .padding(horizontal = 4.dp)
                            .align(Alignment.TopEnd)
                    )
                }

                // The rest of the card is a list of title and caption pairs. Titles get 16dp top
                // padding to separate the pairs, and captions get only 4dp so each stays close to
                // its title.
                Text(
                    text = stringResource(2131952329),
                    modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp),
                    style = getBody1Style().copy(getColor21())
                )
                Text(
                    text = stringResource(2131952328),
                    modifier = Modifier.padding(start = 16.dp, top = 4.dp, end = 16.dp),
                    style = getCaption1Style().copy(getColor34())
                )
                Text(
                    text = stringResource(2131952327),
                    modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp),
                    style = getBody1Style().copy(getColor21())
                )
                Text(
                    text = stringResource(2131952326),
                    modifier = Modifier.padding(start = 16.dp, top = 4.dp, end = 16.dp),
                    style = getCaption1Style().copy(getColor34())
                )
                Text(
                    text = stringResource(2131952334),
                    modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp),
                    style = getBody1Style().copy(getColor21())
                )
                Text(
                    text = stringResource(2131952335),
                    modifier = Modifier.padding(start = 16.dp, top = 4.dp, end = 16.dp),
                    style = getCaption1Style().copy(getColor34())
                )
                Text(
                    text = stringResource(2131952331),
                    modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp),
                    style = getBody1Style().copy(getColor21())
                )
                Text(
                    text = stringResource(2131952332),
                    modifier = Modifier.padding(start = 16.dp, top = 4.dp, end = 16.dp),
                    style = getCaption1Style().copy(getColor34())
                )
                Text(
                    text = stringResource(2131952324),
                    modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp),
                    style = getBody1Style().copy(getColor21())
                )
                Text(
                    text = stringResource(2131952325),
                    modifier = Modifier.padding(start = 16.dp, top = 4.dp, end = 16.dp),
                    style = getCaption1Style().copy(getColor34())
                )
                Text(
                    text = stringResource(2131953519),
                    modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp),
                    style = getBody1Style().copy(getColor21())
                )
                // This caption is drawn by MarkdownText rather than Text, with the same padding
                // and style as the other captions. Its arguments are passed by position, so they
                // follow MarkdownText's own parameter order rather than Text's named parameters.
                MarkdownText(
                    stringResource(2131953518),
                    Modifier.padding(start = 16.dp, top = 4.dp, end = 16.dp),
                    getCaption1Style().copy(getColor34())
                )
                Text(
                    text = stringResource(2131953521),
                    modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp),
                    style = getBody1Style().copy(getColor21())
                )
                Text(
                    text = stringResource(2131953520),
                    modifier = Modifier.padding(start = 16.dp, top = 4.dp, end = 16.dp),
                    style = getCaption1Style().copy(getColor34())
                )
                Text(
                    text = stringResource(2131953522),
                    modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp),
                    style = getBody1Style().copy(getColor21())
                )
                // The closing caption carries the card's 16dp bottom padding, so the rounded fill
                // ends below the last line of text.
                Text(
                    text = stringResource(2131953523),
                    modifier = Modifier.padding(start = 16.dp, top = 4.dp, end = 16.dp, bottom = 16.dp),
                    style = getCaption1Style().copy(getColor34())
                )
            }
        }

        // The button lives outside the scrolling column, so it stays on screen however long the
        // card text gets.
        Button(
            onClick = {
                // Open the consultations screen, dropping everything above the home view
                navController.navigate("psychologicalConsultations/true") {
                    // popUpTo with a route and no inclusive flag keeps the homeView entry itself,
                    // so Back from the consultations screen lands on home. The "true" segment is
                    // part of the route string that the destination's pattern must match.
                    popUpTo("homeView")
                }
            },
            modifier = Modifier
                .background(getColor012(), RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp))
                .fillMaxWidth()
                .heightIn(min = 48.dp)
                .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 34.dp),
            shape = getButtonShape(),
            colors = ButtonDefaults.buttonColors(containerColor = getButtonColor())
        ) {
            // The label reads its string from resources at every composition, so it follows a
            // locale change like the rest of the screen.
            Text(text = stringResource(R.string.text_make_an_appointment))
        }
    }
}

/**
 * The preview can use a fresh rememberNavController because the controller is read only inside
 * onClick, and rendering never invokes it.
 */
@Preview
@Composable
fun PsychologicalConsultationHowToMakeAnAppointmentViewPreview() {
    PsychologicalConsultationHowToMakeAnAppointmentView(navController = rememberNavController())
}
