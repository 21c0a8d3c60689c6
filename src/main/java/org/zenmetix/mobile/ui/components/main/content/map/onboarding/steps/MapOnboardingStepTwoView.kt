/*
 * Draws the second screen of the map onboarding tutorial inside one full-screen Box. Map
 * background images sit at the bottom of the stack, then a column of illustration images, then a
 * rounded card pinned to the bottom with a title, a description, a step indicator and a button.
 * The composable holds no state of its own. The NavController is used only when the button is
 * tapped, and it then navigates to the route "mapOnboardingTutorialStepThree".
 */
package org.zenmetix.mobile.ui.components.main.content.map.onboarding.steps

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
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
import org.zenmetix.mobile.ui.common.BodyTextStyle
import org.zenmetix.mobile.ui.common.StepsInDotsView
import org.zenmetix.mobile.ui.common.TitleTextStyle
import org.zenmetix.mobile.ui.theme.BackgroundColor
import org.zenmetix.mobile.ui.theme.ButtonColor
import org.zenmetix.mobile.ui.theme.ButtonDisabledColor
import org.zenmetix.mobile.ui.theme.ButtonShape
import org.zenmetix.mobile.ui.theme.CardBackgroundColor
import org.zenmetix.mobile.ui.theme.CardShape
import org.zenmetix.mobile.ui.theme.DescriptionTextColor

@Composable
fun MapOnboardingStepTwoView(navController: NavController) {
    // Box draws its children in the order they are declared, so each later child paints over the
    // earlier ones. The card declared last therefore overlaps the illustrations whenever the
    // screen is too short for both.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(BackgroundColor),
    ) {
        // Without an align modifier this image sits at the top-start corner. FillWidth scales its
        // height in proportion to the width.
        Image(
            painter = painterResource(R.drawable.bg_map_l),
            contentDescription = "",
            contentScale = ContentScale.FillWidth,
        )

        // Anchored to the bottom-right corner of the outer Box, over the first background image.
        Image(
            painter = painterResource(R.drawable.bg_map_g_size_1),
            contentDescription = "",
            modifier = Modifier
                .align(Alignment.BottomEnd),
        )

        Column(
            modifier = Modifier.fillMaxHeight(),
        ) {
            // Padding is applied before height, so the 32dp image takes 32 + 24 + 32 = 88dp of
            // vertical space in the column.
            Image(
                modifier = Modifier
                    .padding(top = 32.dp, bottom = 24.dp)
                    .height(32.dp)
                    .fillMaxWidth(),
                painter = painterResource(R.drawable.ic_map_o_two_top_view),
                contentDescription = "",
            )

            // Overlays three images in one slot. The box's size follows its largest child, which
            // is usually the full-width backdrop.
            Box {
                Image(
                    modifier = Modifier.fillMaxWidth(),
                    painter = painterResource(R.drawable.ic_map_o_two_bg),
                    contentDescription = "",
                )

                // The 0.4 fraction applies to the maximum height the inner Box passes down, not to
                // the whole screen.
                Image(
                    modifier = Modifier
                        .padding(start = 24.dp)
                        .fillMaxHeight(0.4f),
                    painter = painterResource(R.drawable.ic_map_o_two_left),
                    contentDescription = "",
                )

                // CenterEnd keeps this image vertically centred against the right edge, 24dp in
                // from that edge.
                Image(
                    modifier = Modifier
                        .padding(end = 24.dp)
                        .fillMaxHeight(0.7f)
                        .align(Alignment.CenterEnd),
                    painter = painterResource(R.drawable.ic_map_o_two_center),
                    contentDescription = "",
                )
            }
        }

        // Padding comes before clip and background, so the 16dp side margins and 32dp bottom
        // margin stay outside the rounded card and are not filled with the card colour.
        Column(
            modifier = Modifier
                .padding(start = 16.dp, end = 16.dp, bottom = 32.dp)
                .clip(CardShape)
                .background(CardBackgroundColor)
                .align(Alignment.BottomCenter),
        ) {
            // The title has no top padding, so this spacer supplies the gap above it.
            Spacer(modifier = Modifier.height(16.dp))

            Text(
                modifier = Modifier
                    .padding(start = 16.dp, end = 16.dp)
                    .fillMaxWidth(),
                text = stringResource(R.string.map_onboarding_tutorial_step_two_title),
                style = TitleTextStyle.copy(textAlign = TextAlign.Center),
            )

            Text(
                modifier = Modifier
                    .padding(16.dp, 16.dp, 16.dp, 16.dp)
                    .fillMaxWidth(),
                text = stringResource(R.string.map_onboarding_tutorial_step_two_description_ext),
                style = BodyTextStyle.copy(color = DescriptionTextColor, textAlign = TextAlign.Center),
            )

            // Both values are fixed literals, so the indicator looks the same each time the screen
            // is shown.
            StepsInDotsView(
                modifier = Modifier.fillMaxWidth(),
                ended_steps = 3,
                current_step = 2,
            )

            // fillMaxWidth comes before padding, so the visible button ends up 32dp narrower than
            // the card.
            Button(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp, 16.dp, 16.dp, 16.dp),
                onClick = {
                    navController.navigate("mapOnboardingTutorialStepThree")
                },
                shape = ButtonShape,
                colors = ButtonDefaults.buttonColors(
                    containerColor = ButtonColor,
                    disabledContainerColor = ButtonDisabledColor,
                ),
            ) {
                MapOnboardingStepTwoButtonContent()
            }
        }
    }
}

@Composable
@Preview
fun MapOnboardingStepTwoViewPreview() {
    // Supplies a fresh controller so the layout can be rendered in the preview.
    MapOnboardingStepTwoView(
        rememberNavController(),
    )
}
