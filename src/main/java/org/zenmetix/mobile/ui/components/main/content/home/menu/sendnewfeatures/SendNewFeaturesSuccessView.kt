/*
 * Shows the confirmation screen after a new-features request has been sent: a card with a success
 * image, a title, two info texts and a back button. The system back gesture and the button run the
 * same navigation, so the two exits always land in the same place. The screen keeps no state of
 * its own and only reads strings, images and theme values.
 */
package org.zenmetix.mobile.ui.components.main.content.home.menu.sendnewfeatures

import androidx.activity.compose.BackHandler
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
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import org.zenmetix.mobile.R
import org.zenmetix.mobile.ui.common.body1Style
import org.zenmetix.mobile.ui.common.caption1Style
import org.zenmetix.mobile.ui.common.heading2Style
import org.zenmetix.mobile.ui.components.main.content.home.menu.learningprogress.common.LineSpaceSection
import org.zenmetix.mobile.ui.theme.color01
import org.zenmetix.mobile.ui.theme.color09
import org.zenmetix.mobile.ui.theme.color22
import org.zenmetix.mobile.ui.theme.color23
import org.zenmetix.mobile.ui.theme.color34
import org.zenmetix.mobile.ui.theme.shapeLarge
import org.zenmetix.mobile.ui.theme.shapeMedium

@Composable
fun SendNewFeaturesSuccessView(navController: NavHostController) {

    // Intercepts system back so it does not simply pop to the previous screen; it takes the same
    // route as the button below.
    BackHandler {
        // popUpTo without inclusive pops every entry above "homeMenuView" but keeps that entry,
        // then pushes "homeSettingsView". This success screen therefore leaves the back stack, and
        // back from settings returns to "homeMenuView".
        navController.navigate("homeSettingsView") { popUpTo("homeMenuView") }
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(color = color09, shape = RectangleShape),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // The Box lets the decorative image and the card overlap. Children draw in order, so the
        // card paints over the image.
        Box(
            modifier = Modifier
                .fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            // The align(BottomEnd) modifier overrides the Box's TopStart default, pinning the
            // image to the bottom-right corner of the full-screen Box.
            Image(
                painter = painterResource(id = R.drawable.img_dialog_top_spaccer),
                contentDescription = "",
                modifier = Modifier.align(Alignment.BottomEnd)
            )

            // Modifier order matters here. The first padding is the outer margin, the clip rounds
            // the card to shapeLarge, the background fills only the clipped area, and the second
            // padding insets the content.
            Column(
                modifier = Modifier
                    .padding(16.dp)
                    .clip(shapeLarge)
                    .background(color01, shape = RectangleShape)
                    .padding(16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // fillMaxWidth fixes the width to the card's inner width first, so size(128.dp)
                // can only set the height. The image ends up full width and 128dp tall.
                Image(
                    painter = painterResource(id = R.drawable.img_grade_send_success),
                    contentDescription = "",
                    modifier = Modifier
                        .fillMaxWidth(1f)
                        .size(128.dp)
                )

                LineSpaceSection(modifier = Modifier.padding(vertical = 16.dp))

                Text(
                    text = stringResource(id = R.string.send_new_features_success_success_title),
                    style = heading2Style
                )

                Spacer(modifier = Modifier.height(16.dp))

                Text(
                    text = stringResource(id = R.string.send_new_features_success_success_info_1),
                    style = caption1Style.copy(color = color34)
                )

                Spacer(modifier = Modifier.height(16.dp))

                Text(
                    text = stringResource(id = R.string.send_new_features_success_success_info_2),
                    style = caption1Style.copy(color = color34)
                )

                Spacer(modifier = Modifier.height(16.dp))

                // The lambda repeats the BackHandler navigation exactly, so any route change must
                // be made in both places.
                Button(
                    onClick = { navController.navigate("homeSettingsView") { popUpTo("homeMenuView") } },
                    modifier = Modifier.fillMaxWidth(1f),
                    shape = shapeMedium,
                    colors = ButtonDefaults.buttonColors(containerColor = color23, disabledContainerColor = color22),
                ) {
                    Text(
                        text = stringResource(id = R.string.back),
                        modifier = Modifier.padding(8.dp),
                        style = body1Style.copy(color = color01)
                    )
                }
            }
        }
    }
}

/**
 * Preview passes a fresh NavController, so the layout renders without a real navigation graph.
 */
@Preview
@Composable
fun SendNewFeaturesSuccessPreview() {
    SendNewFeaturesSuccessView(navController = rememberNavController())
}
