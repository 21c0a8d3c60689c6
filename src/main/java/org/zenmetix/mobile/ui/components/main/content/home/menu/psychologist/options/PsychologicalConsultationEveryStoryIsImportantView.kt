/*
 * Renders a full-screen information page about psychological consultations, with a card, a
 * decorative top image and a bottom call-to-action bar. The outer Box stacks its children in
 * declaration order, so the top image and the bottom bar are drawn over the card. The card's
 * 100.dp bottom padding reserves space beneath it for the bar. The only state is the card's scroll
 * position. The only action is the button, which hands control to the NavHostController.
 */
package org.zenmetix.mobile.ui.components.main.content.home.menu.psychologist.options

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import org.zenmetix.mobile.R
import org.zenmetix.mobile.ui.common.caption1Style
import org.zenmetix.mobile.ui.common.heading2Style
import org.zenmetix.mobile.ui.common.label1Style
import org.zenmetix.mobile.ui.theme.RoundedShape
import org.zenmetix.mobile.ui.theme.color01
import org.zenmetix.mobile.ui.theme.color09
import org.zenmetix.mobile.ui.theme.color23
import org.zenmetix.mobile.ui.theme.color28
import org.zenmetix.mobile.ui.theme.color34
import org.zenmetix.mobile.ui.theme.shapeLarge

@Composable
fun PsychologicalConsultationEveryStoryIsImportantView(navController: NavHostController) {
    // Box stacks children in declaration order, so whatever is declared later draws over the card.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(color = color09, shape = RectangleShape)
    ) {
        // Modifiers apply outside-in: padding insets the card first, the rounded background is
        // drawn inside that inset, and scrolling happens within the background.
        Column(
            modifier = Modifier
                .padding(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 100.dp)
                .background(color = color01, shape = shapeLarge)
                .verticalScroll(rememberScrollState())
        ) {
            // Box sizes itself to its tallest child, and the children are placed by alignment
            // rather than in sequence. The top-start heading and the bottom-start icon therefore
            // share the same vertical space.
            Box(
                modifier = Modifier.fillMaxWidth()
            ) {
                // The empty contentDescription gives this icon no spoken label.
                Image(
                    painter = painterResource(id = R.drawable.ic_180),
                    contentDescription = "",
                    modifier = Modifier
                        .padding(start = 16.dp, bottom = 16.dp)
                        .align(Alignment.BottomStart)
                )
                // The 56.dp end padding is wider than the 48.dp top-end icon, so the heading wraps
                // before it runs under that icon.
                Text(
                    text = stringResource(id = R.string.everyStoryIsImportantHeading),
                    modifier = Modifier
                        .padding(start = 16.dp, top = 16.dp, end = 56.dp, bottom = 16.dp)
                        .align(Alignment.TopStart),
                    style = heading2Style
                )
                // Size is applied before padding, so the slot is 48.dp square and the image gets
                // 48 - 2×2 = 44.dp of width and the full 48.dp of height.
                Image(
                    painter = painterResource(id = R.drawable.ic_44),
                    contentDescription = "",
                    modifier = Modifier
                        .size(48.dp)
                        .padding(horizontal = 2.dp)
                        .align(Alignment.TopEnd)
                )
            }
            // Both paragraphs share the caption style, recoloured through copy so the shared
            // caption1Style itself stays unchanged.
            Text(
                text = stringResource(id = R.string.everyStoryIsImportantP01),
                modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
                style = caption1Style.copy(color = color34)
            )
            Text(
                text = stringResource(id = R.string.everyStoryIsImportantP02),
                modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
                style = caption1Style.copy(color = color34)
            )
        }

        // Drawn after the Column, this image overlays the card's top edge. FillBounds stretches it
        // to the full width without keeping its aspect ratio.
        Image(
            painter = painterResource(id = R.drawable.ic_183),
            contentDescription = "",
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.TopCenter),
            contentScale = ContentScale.FillBounds
        )

        // The opaque background hides card content that scrolls beneath the bar.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(color = color01, shape = RectangleShape)
                .align(Alignment.BottomCenter)
        ) {
            Button(
                onClick = {
                    navController.navigate("psychologicalConsultations/true") {
                        // Without inclusive, popUpTo clears the destinations above homeView but
                        // keeps homeView, so Back from the consultations screen returns home.
                        popUpTo("homeView")
                    }
                },
                modifier = Modifier
                    .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 32.dp)
                    .fillMaxWidth(),
                shape = RoundedShape,
                colors = ButtonDefaults.buttonColors(containerColor = color23)
            ) {
                // This padding adds to the Button's own content padding, which makes the tap area
                // taller.
                Text(
                    text = stringResource(id = R.string.everyStoryIsImportantCallToActionButton),
                    style = label1Style.copy(color = color28),
                    modifier = Modifier.padding(16.dp)
                )
            }
        }
    }
}
