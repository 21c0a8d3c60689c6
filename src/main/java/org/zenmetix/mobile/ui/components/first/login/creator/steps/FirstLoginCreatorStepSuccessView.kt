/*
 * Builds, with Jetpack Compose, the last screen of the first-login creator flow: a decorative
 * image behind a card that holds a shield icon, a title, a description with a tappable regulations
 * link, a divider, three guideline rows and a button. Navigation is the only side effect and it
 * comes from two places. The link pushes "homeStatuteView" on top of this screen, while the button
 * moves to "homeView" and empties the back stack. The helper composables take only a callback or a
 * string and keep no state of their own.
 */
@file:JvmName("FirstLoginCreatorStepSuccessViewFile")
package org.zenmetix.mobile.ui.components.first.login.creator.steps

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
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.BasicText
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.LinkInteractionListener
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withLink
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController

import org.zenmetix.mobile.R
import org.zenmetix.mobile.ui.common.createTextStyle
import org.zenmetix.mobile.ui.common.body2Style as getBody2Style
import org.zenmetix.mobile.ui.common.caption1Style
import org.zenmetix.mobile.ui.common.value1Style
import org.zenmetix.mobile.ui.components.main.content.home.menu.learningprogress.common.LineSpaceSection
import org.zenmetix.mobile.ui.theme.color01
import org.zenmetix.mobile.ui.theme.color09
import org.zenmetix.mobile.ui.theme.color22
import org.zenmetix.mobile.ui.theme.color23
import org.zenmetix.mobile.ui.theme.color28
import org.zenmetix.mobile.ui.theme.color34
import org.zenmetix.mobile.ui.theme.shapeLarge
import org.zenmetix.mobile.ui.theme.shapeMedium

@Composable
fun FirstLoginCreatorStepSuccessView(navController: NavHostController) {

    // Box paints its children in order, so the image anchored at the bottom end is drawn first and
    // the card is laid over it.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(color09, RectangleShape),
    ) {
        var topImageResource = R.drawable.ic_first_login_step_success_top

        Image(
            painter = painterResource(topImageResource),
            contentDescription = "",
            modifier = Modifier.align(Alignment.BottomEnd)
        )

        // Modifier order matters here: the first 16dp padding leaves a margin around the card,
        // clip and background then fill the card in shapeLarge, and the second 16dp padding insets
        // the content inside that fill.
        Column(
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp)
                .clip(shapeLarge)
                .background(color01, RectangleShape)
                .padding(16.dp)
        ) {
            // Aligning this icon to the centre overrides the column's Start alignment for the icon
            // alone; the other children stay left-aligned.
            Image(
                painter = painterResource(R.drawable.ic_shield_tick),
                modifier = Modifier
                    .size(126.dp)
                    .align(Alignment.CenterHorizontally),
                contentDescription = ""
            )

            Spacer(modifier = Modifier.height(16.dp))

            Text(
                text = stringResource(R.string.first_login_creator_success_title),
                style = getBody2Style
            )

            Spacer(modifier = Modifier.height(16.dp))

            // The trailing lambda becomes onRegulationsClick; navigate here pops nothing, so Back
            // from the statute view returns to this screen.
            FirstLoginStepSuccessViewDescription {
                navController.navigate("homeStatuteView")
            }

            LineSpaceSection(modifier = Modifier.padding(vertical = 16.dp))

            PositiveGuidelinesSection()

            Spacer(modifier = Modifier.height(32.dp))

            Button(
                shape = shapeMedium,
                modifier = Modifier
                    .height(48.dp)
                    .fillMaxWidth(),
                onClick = {
                    // Leave the creator for good: clear the whole back stack
                    navController.navigate("homeView") {
                        // Popping up to the graph's own id with inclusive = true removes every
                        // destination in the graph before homeView is added, so Back from homeView
                        // cannot return to any creator step.
                        popUpTo(navController.graph.id) {
                            inclusive = true
                        }
                    }
                },
                colors = ButtonDefaults.buttonColors(
                    containerColor = color23,
                    disabledContainerColor = color22
                )
            ) {
                Text(
                    text = stringResource(R.string.first_login_creator_success_app),
                    color = color28,
                    style = value1Style
                )
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
fun FirstLoginCreatorStepSuccessPreview() {
    // A fresh controller from rememberNavController lets the screen render in the preview without
    // the app's real navigation host.
    FirstLoginCreatorStepSuccessView(
        navController = rememberNavController()
    )
}

@Composable
fun FirstLoginStepSuccessViewDescription(onRegulationsClick: () -> Unit) {

    // The sentence is built from three string resources, in the order label, space, regulations,
    // space, contact, so only the middle resource carries the link.
    val annotated = buildAnnotatedString {
        append(stringResource(R.string.first_login_success_label))
        append(" ")

        // The regulations part of the sentence is a clickable link
        withLink(
            LinkAnnotation.Clickable(
                tag = "clickable_text",
                styles = createTextStyle(),
                linkInteractionListener = remember(onRegulationsClick) {
                    // The listener is remembered with the callback as its key, so the same
                    // listener object is reused across recompositions until a different callback
                    // instance is passed in.
                    LinkInteractionListener { onRegulationsClick() }
                }
            )
        ) {
            append(stringResource(R.string.first_login_success_regulations))
        }
        append(" ")
        append(stringResource(R.string.first_login_success_contact))
    }

    Text(
        text = annotated,
        modifier = Modifier.padding(),
        style = caption1Style.copy(color = color34)
    )
}

@Composable
fun PositiveGuidelinesSection() {
    // spacedBy puts 14dp only between neighbouring rows; with three items that gives two gaps and
    // no space above the first row or below the last.
    Column(
        verticalArrangement = Arrangement.spacedBy(14.dp),
        modifier = Modifier.fillMaxWidth()
    ) {
        GuidelineItem(stringResource(R.string.first_login_success_guideline1))
        GuidelineItem(stringResource(R.string.first_login_success_guideline2))
        GuidelineItem(stringResource(R.string.first_login_success_guideline3))
    }
}

@Composable
fun GuidelineItem(text: String) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier.fillMaxWidth()
    ) {
        // Aligning the icon to the top overrides the row's vertical centring, so when the text
        // wraps onto several lines the checkmark lines up with the first line.
        Image(
            painter = painterResource(id = R.drawable.ic_checkmark),
            contentDescription = "Checkmark",
            modifier = Modifier.size(20.dp).align(Alignment.Top)
        )
        Spacer(modifier = Modifier.width(8.dp))
        // BasicText has no color parameter, so the text colour is set by copying caption1Style
        // with color34.
        BasicText(
            text = text,
            style = caption1Style.copy(color = color34),
        )
    }
}
