/*
 * Draws a fixed, scrollable help screen for creating an event with Jetpack Compose.
 * AddEventGuideView stacks a tinted header image, a title block with step labels drawn over it,
 * and an intro line. Below that comes a rounded card of guide sections and a button that opens a
 * web page through an Android intent. The helpers Paragraph, ParagraphDoubleEnter and
 * ParagraphWithPoint place their texts and spacers straight into the caller's layout, so their
 * spacing only stacks as intended inside a vertical Column. All visible text and images come from
 * app resources, and the only remembered state is the scroll position.
 */
package org.zenmetix.mobile.ui.components.main.content.events.addoredit.guide

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import org.zenmetix.mobile.R
import org.zenmetix.mobile.ui.common.body1Style
import org.zenmetix.mobile.ui.common.caption2Style
import org.zenmetix.mobile.ui.common.heading2Style
import org.zenmetix.mobile.ui.common.label1Style
import org.zenmetix.mobile.ui.theme.color01
import org.zenmetix.mobile.ui.theme.color16
import org.zenmetix.mobile.ui.theme.color21
import org.zenmetix.mobile.ui.theme.color23
import org.zenmetix.mobile.ui.theme.color34
import org.zenmetix.mobile.ui.theme.color09
import org.zenmetix.mobile.ui.theme.shapeMedium

@Composable
fun AddEventGuideView(navController: NavHostController) {
    // The context is read here, during composition, because the button's onClick lambda runs later
    // outside composition, where LocalContext.current cannot be read.
    val context = LocalContext.current
    // The outer column fills the screen and paints the background. That colour still shows below
    // the content when the scrolling inner column is shorter than the screen.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(color09, RectangleShape),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // verticalScroll lets this column grow past the screen height. rememberScrollState keeps
        // the offset across recompositions, so a redraw does not jump back to the top.
        Column(
            modifier = Modifier.verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // ColorFilter.tint uses the SrcIn blend mode by default, so the drawable's opaque
            // pixels are painted color09 and its transparent parts show the color01 background.
            // Crop fills the full width and trims any overflow.
            Image(
                painter = painterResource(id = R.drawable.image_guide_header),
                contentDescription = "",
                modifier = Modifier
                    .fillMaxWidth()
                    .background(color01, RectangleShape),
                contentScale = ContentScale.Crop,
                colorFilter = ColorFilter.tint(color09)
            )
            Spacer(modifier = Modifier.height(height = 16.dp))
            // Box stacks its children at the top-start corner in declaration order. The title
            // image is drawn first, and the step labels and intro text are painted over it at the
            // offsets set by their padding.
            Box(
                modifier = Modifier,
                contentAlignment = Alignment.TopStart
            ) {
                Image(
                    painter = painterResource(id = R.drawable.image_guide_title),
                    contentDescription = "",
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
                    contentScale = ContentScale.Fit
                )
                // The first step label starts 72dp in and 16dp down, so it sits over the title
                // image rather than at the screen edge.
                Row(
                    modifier = Modifier,
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    Column(
                        modifier = Modifier.padding(start = 72.dp, top = 16.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.End
                    ) {
                        Text(
                            text = stringResource(id = R.string.event_addoredit_step_1_title),
                            style = body1Style.copy(color = color01)
                        )
                    }
                    Spacer(modifier = Modifier.width(4.dp))
                    // The Box adds 16dp of top padding and the icon adds another 16dp. The icon
                    // therefore sits 32dp below the row top, while the step-2 text sits at 16dp
                    // and is drawn over the icon because it is declared later.
                    Box(
                        modifier = Modifier.padding(top = 16.dp)
                    ) {
                        Image(
                            painter = painterResource(id = R.drawable.ic_vector_group_14),
                            contentDescription = "",
                            modifier = Modifier.padding(top = 16.dp)
                        )
                        Text(
                            text = stringResource(id = R.string.event_addoredit_step_2_title),
                            style = body1Style.copy(color = color01)
                        )
                    }
                }
                // A top padding of 48dp places the intro below the step labels. The 32dp end
                // padding narrows the text so it wraps before the right edge.
                Text(
                    text = stringResource(id = R.string.addevent_guide_intro),
                    modifier = Modifier
                        .padding(start = 72.dp, top = 48.dp, end = 32.dp),
                    style = label1Style.copy(color = color01)
                )
            }
            // Modifier order matters here. The first padding(16.dp) acts as an outer margin, the
            // background fills only what is left, and the second padding(16.dp) insets the content
            // inside the rounded card.
            Column(
                modifier = Modifier
                    .padding(16.dp)
                    .background(color01, shape = RoundedCornerShape(16.dp))
                    .padding(16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The order of calls sets the reading order of the sections. Each helper ends with
                // a 24dp spacer, which separates it from the next heading.
                Paragraph(
                    title = stringResource(id = R.string.addevent_guide_target_title),
                    text = stringResource(id = R.string.addevent_guide_target_text)
                )
                Paragraph(
                    title = stringResource(id = R.string.addevent_guide_title_title),
                    text = stringResource(id = R.string.addevent_guide_title_text)
                )
                // Takes no arguments because it reads its own title, text and bullet strings from
                // resources.
                ParagraphWithPoint()
                Paragraph(
                    title = stringResource(id = R.string.addevent_guide_assign_title),
                    text = stringResource(id = R.string.addevent_guide_assign_text)
                )
                Paragraph(
                    title = stringResource(id = R.string.addevent_guide_faq_title),
                    text = stringResource(id = R.string.addevent_guide_faq_text)
                )
                Paragraph(
                    title = stringResource(id = R.string.addevent_guide_image_title),
                    text = stringResource(id = R.string.addevent_guide_image_text)
                )
                // Used for the one section with two body texts, which are separated by 14dp.
                ParagraphDoubleEnter(
                    title = stringResource(id = R.string.addevent_guide_facebook_title),
                    firstText = stringResource(id = R.string.addevent_guide_facebook_facebook),
                    secondText = stringResource(id = R.string.addevent_guide_facebook_allowshare)
                )
                // This closing line has no spacer after it. The button's own 16dp top padding
                // provides the gap.
                Text(
                    text = stringResource(id = R.string.addevent_guide_enough),
                    style = body1Style.copy(color = color21)
                )
                // Each tap builds a new ACTION_VIEW intent and passes a null options bundle, so
                // the activity starts with default options.
                Button(
                    onClick = {
                        val url = "http://guide.example/poradnik-tworzenia-wydarzen"
                        val intent = Intent(Intent.ACTION_VIEW).apply {
                            // Setting an http URI as the intent data lets the system pick an app
                            // that can view web pages.
                            data = Uri.parse(url)
                        }
                        context.startActivity(intent, null)
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 16.dp),
                    shape = shapeMedium,
                    colors = ButtonDefaults.buttonColors(containerColor = color23, disabledContainerColor = color16),
                    content = {
                        Text(text = stringResource(id = R.string.addevent_guide_button))
                    }
                )
            }
        }
    }
}

/**
 * Shows a heading, an 8dp gap, the body text in color34 and a trailing 24dp gap. No wrapping
 * layout is added, so the four children land directly in the caller's Column.
 */
@Composable
fun Paragraph(title: String, text: String) {
    Text(
        text = title,
        style = heading2Style
    )
    Spacer(modifier = Modifier.height(height = 8.dp))
    Text(
        text = text,
        style = caption2Style.copy(color = color34)
    )
    Spacer(modifier = Modifier.height(height = 24.dp))
}

/**
 * Same layout as Paragraph, but with a second body text after a 14dp gap. A section built this way
 * is 14dp plus the second text taller than a plain one.
 */
@Composable
fun ParagraphDoubleEnter(title: String, firstText: String, secondText: String) {
    Text(
        text = title,
        style = heading2Style
    )
    Spacer(modifier = Modifier.height(height = 8.dp))
    Text(
        text = firstText,
        style = caption2Style.copy(color = color34)
    )
    Spacer(modifier = Modifier.height(height = 14.dp))
    Text(
        text = secondText,
        style = caption2Style.copy(color = color34)
    )
    Spacer(modifier = Modifier.height(height = 24.dp))
}

/**
 * Shows a heading, an intro text and three icon-and-text bullet rows. The first row uses a
 * different icon from the other two. textStyle is copied once and reused for the body text and
 * every bullet.
 */
@Composable
fun ParagraphWithPoint() {
    val textStyle = caption2Style.copy(color = color34)
    Text(
        text = stringResource(id = R.string.addevent_guide_what_title),
        style = heading2Style
    )
    Spacer(modifier = Modifier.height(height = 8.dp))
    Text(
        text = stringResource(id = R.string.addevent_guide_what_text),
        style = textStyle
    )
    Spacer(modifier = Modifier.height(height = 8.dp))
    // Alignment.Top lines up the icon's top edge with the first line of the text, even when the
    // text wraps onto several lines.
    Row(
        modifier = Modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_vector_olimp),
            contentDescription = ""
        )
        Spacer(modifier = Modifier.width(8.dp))
        Text(
            text = stringResource(id = R.string.addevent_guide_what_olimp),
            style = textStyle
        )
    }
    Spacer(modifier = Modifier.height(height = 8.dp))
    Row(
        modifier = Modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_vector),
            contentDescription = ""
        )
        Spacer(modifier = Modifier.width(8.dp))
        Text(
            text = stringResource(id = R.string.addevent_guide_what_fun),
            style = textStyle
        )
    }
    Spacer(modifier = Modifier.height(height = 8.dp))
    Row(
        modifier = Modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_vector),
            contentDescription = ""
        )
        Spacer(modifier = Modifier.width(8.dp))
        Text(
            text = stringResource(id = R.string.addevent_guide_what_admin),
            style = textStyle
        )
    }
    // The trailing 24dp matches the gap that Paragraph and ParagraphDoubleEnter leave before the
    // next section.
    Spacer(modifier = Modifier.height(height = 24.dp))
}

/**
 * Renders the screen in the IDE preview with a fresh controller from rememberNavController, so no
 * app navigation graph is needed.
 */
@Preview
@Composable
private fun AddEventGuidePrev() {
    AddEventGuideView(navController = rememberNavController())
}
