/*
 * Draws the last screen of the map onboarding tutorial on the same cropped backdrop and corner
 * illustration as the first step. Here one full-size column holds the tutorial icon, an arrow
 * image that stretches into the free space, and the rounded card with a title, a description, a
 * step indicator with selected set to 3, and a button. The button leaves the tutorial by
 * navigating to the map access route, and that click is the only use of the NavController.
 */
package org.zenmetix.mobile.ui.components.main.content.map.onboarding.steps

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import org.zenmetix.mobile.R
import org.zenmetix.mobile.ui.common.StepsInDots
import org.zenmetix.mobile.ui.common.caption1Style
import org.zenmetix.mobile.ui.common.heading1Style
import org.zenmetix.mobile.ui.theme.color01
import org.zenmetix.mobile.ui.theme.color16
import org.zenmetix.mobile.ui.theme.color23
import org.zenmetix.mobile.ui.theme.color34
import org.zenmetix.mobile.ui.theme.color09
import org.zenmetix.mobile.ui.theme.shapeLarge
import org.zenmetix.mobile.ui.theme.shapeMedium

@Composable
fun MapOnboardingStepThreeView(navController: NavController) {
    // Children paint in order, so the column added last, which holds the card, is drawn over the
    // backdrop and the corner illustration.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(color = color09),
        contentAlignment = Alignment.TopStart
    ) {
        // Image background
        Image(
            painter = painterResource(id = R.drawable.map_background_navigation),
            contentDescription = "",
            contentScale = ContentScale.Crop
        )

        Image(
            painter = painterResource(id = R.drawable.archeology),
            contentDescription = "",
            modifier = Modifier
                .align(alignment = Alignment.BottomEnd)
        )

        // Content to explain the feature:
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(start = 16.dp, end = 16.dp, bottom = 32.dp)
                .align(alignment = Alignment.BottomCenter),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Padding of 32dp above and 20dp below around the 32dp image gives the icon an
            // 84dp-tall slot at the top of the column.
            Image(
                modifier = Modifier
                    .padding(top = 32.dp, bottom = 20.dp)
                    .size(size = 32.dp)
                    .fillMaxWidth(),
                painter = painterResource(id = R.drawable.icon_tutorial),
                contentDescription = ""
            )
            // weight(1f) makes the Column measure the icon and the card first and give this image
            // whatever height is left, which pushes the card to the bottom. For an 800dp screen,
            // the 32dp bottom padding leaves 768dp; with a 300dp card the arrow gets 768 − 84 −
            // 300 = 384dp.
            Image(
                painter = painterResource(id = R.drawable.tutorial_arrow),
                contentDescription = "",
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth()
            )
            // The card has only clip and background, and its children fill the width, so it spans
            // the outer column's width inside the 16dp side padding.
            Column(
                modifier = Modifier
                    .clip(shape = shapeLarge)
                    .background(color = color01),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The card has no top padding of its own, so this spacer keeps the title 16dp
                // below the rounded top edge.
                Spacer(modifier = Modifier.height(16.dp))
                // Title for the current feature:
                Text(
                    text = stringResource(id = R.string.tutorial_4_title),
                    modifier = Modifier
                        .padding(start = 16.dp, end = 16.dp)
                        .fillMaxWidth(),
                    style = heading1Style.copy(textAlign = TextAlign.Center)
                )
                // Description for the current feature:
                Text(
                    text = stringResource(id = R.string.tutorial_4_description),
                    modifier = Modifier
                        .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 16.dp)
                        .fillMaxWidth(),
                    style = caption1Style.copy(color = color34, textAlign = TextAlign.Center)
                )

                // Indicator for showed explain feature screen:
                StepsInDots(
                    modifier = Modifier.fillMaxWidth(),
                    count = 3,
                    selected = 3
                )

                // navigate throws if no destination in the NavHost graph matches this route
                // string. No popUpTo is given, so the onboarding steps stay on the back stack
                // under the map access screen. enabled keeps its default, so
                // disabledContainerColor applies only if the button is disabled.
                Button(
                    onClick = { navController.navigate("mapAccessToMapView") },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 16.dp),
                    shape = shapeMedium,
                    colors = ButtonDefaults.buttonColors(
                        containerColor = color23,
                        disabledContainerColor = color16
                    )
                ) { MapOnboardingStepThreeButtonContent() }
            }
        }
    }
}

/**
 * A standalone controller from rememberNavController lets the layout render in the IDE without the
 * app's navigation graph.
 */
@Preview
@Composable
fun MapOnboardingStepThreeViewPreview() {
    MapOnboardingStepThreeView(navController = rememberNavController())
}
