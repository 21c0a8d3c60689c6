/*
 * Draws the first screen of the map onboarding tutorial as one stacked layout: a cropped map
 * backdrop and a corner illustration at the back, a tutorial icon with an arrow image partly
 * covered by a mask near the top, and a rounded card at the bottom. The card holds a title, a
 * description, a three-dot step indicator and a button. The only outside input is the
 * NavController, and the button's click is its only use.
 */
package org.zenmetix.mobile.ui.components.main.content.map.onboarding.steps

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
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
import org.zenmetix.mobile.ui.theme.color09
import org.zenmetix.mobile.ui.theme.color16
import org.zenmetix.mobile.ui.theme.color23
import org.zenmetix.mobile.ui.theme.color34
import org.zenmetix.mobile.ui.theme.shapeLarge
import org.zenmetix.mobile.ui.theme.shapeMedium

@Composable
fun MapOnboardingStepOneView(navController: NavController) {
    // Box draws its children in order, so each later child paints over the earlier ones: the
    // backdrop first, then the corner illustration, the top column, and the card last, which keeps
    // the card on top.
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

        // Pinned to the bottom-right corner of the screen-filling Box, so the card drawn later at
        // the bottom can overlap it.
        Image(
            painter = painterResource(id = R.drawable.archeology),
            contentDescription = "",
            modifier = Modifier
                .align(alignment = Alignment.BottomEnd)
        )

        Column(
            modifier = Modifier.fillMaxHeight(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The modifier order sets the slot size: padding adds 32dp above and 24dp below, then
            // size fixes the image at 32dp, giving a slot 32dp wide and 88dp tall.
            Image(
                modifier = Modifier
                    .padding(top = 32.dp, bottom = 24.dp)
                    .size(size = 32.dp)
                    .fillMaxWidth(),
                painter = painterResource(id = R.drawable.icon_tutorial),
                contentDescription = ""
            )
            // Both images start at the top-left, and the mask is drawn second, so it paints over
            // the top of the arrow image.
            Box(contentAlignment = Alignment.TopStart) {
                Image(
                    painter = painterResource(id = R.drawable.tutorial_steps_arrow),
                    contentDescription = "",
                    modifier = Modifier
                        .fillMaxWidth()
                )
                // The 0.4 fraction is taken of the height left in the column below the icon, not
                // of the arrow image; for an 800dp column that is (800 − 88) × 0.4 ≈ 285dp.
                Image(
                    painter = painterResource(id = R.drawable.tutorial_steps_arrow_mask),
                    contentDescription = "",
                    modifier = Modifier
                        .fillMaxWidth()
                        .fillMaxHeight(fraction = 0.4f)
                )
            }
        }

        // Content to explain the feature:
        Column(
            modifier = Modifier
                .padding(start = 16.dp, end = 16.dp, bottom = 32.dp)
                .clip(shape = shapeLarge)
                .background(color = color01)
                .align(alignment = Alignment.BottomCenter),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The card has no top padding of its own, so this spacer keeps the title 16dp below
            // the rounded top edge. The card's padding comes before clip and background, so it
            // forms a margin outside the card.
            Spacer(modifier = Modifier.height(16.dp))
            // Title for the current feature:
            Text(
                text = stringResource(id = R.string.tutorial_2_title),
                modifier = Modifier
                    .padding(start = 16.dp, end = 16.dp)
                    .fillMaxWidth(),
                style = heading1Style.copy(textAlign = TextAlign.Center)
            )
            // Description for the current feature:
            Text(
                text = stringResource(id = R.string.tutorial_2_description),
                modifier = Modifier
                    .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 16.dp)
                    .fillMaxWidth(),
                style = caption1Style.copy(color = color34, textAlign = TextAlign.Center)
            )

            // Indicator for showed explain feature screen:
            StepsInDots(
                modifier = Modifier.fillMaxWidth(),
                count = 3,
                selected = 1
            )

            // navigate throws if no destination in the NavHost graph matches this route string, so
            // the literal must match the step-two route registered there. enabled keeps its
            // default, so disabledContainerColor applies only if the button is disabled.
            Button(
                onClick = { navController.navigate("mapOnboardingTutorialStepTwo") },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 16.dp),
                shape = shapeMedium,
                colors = ButtonDefaults.buttonColors(
                    containerColor = color23,
                    disabledContainerColor = color16
                )
            ) { MapOnboardingStepOneButtonContent() }
        }
    }
}

/**
 * Supplies a fresh controller from rememberNavController so the layout can render in the IDE
 * without the app's navigation graph.
 */
@Preview
@Composable
fun MapOnboardingStepOneViewPreview() {
    MapOnboardingStepOneView(navController = rememberNavController())
}
