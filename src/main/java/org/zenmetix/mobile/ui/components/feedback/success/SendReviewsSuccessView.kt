/*
 * Shows the confirmation screen after reviews are sent: an image and a rounded card holding a
 * title, a centered description and a continue button, all in one scrollable column.
 * SendReviewsSuccessView connects the screen to navigation, swallows the system back action, and
 * supplies a callback that opens "homeView" while clearing the back stack.
 * SendReviewsSuccessContent is the stateless layout and only calls that callback when the button
 * is pressed, so the preview can render it with an empty lambda.
 */
package org.zenmetix.mobile.ui.components.feedback.success

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import org.zenmetix.mobile.R
import org.zenmetix.mobile.ui.common.body1Style
import org.zenmetix.mobile.ui.common.caption1Style
import org.zenmetix.mobile.ui.common.heading2Style
import org.zenmetix.mobile.ui.theme.color01
import org.zenmetix.mobile.ui.theme.color21
import org.zenmetix.mobile.ui.theme.color22
import org.zenmetix.mobile.ui.theme.color23
import org.zenmetix.mobile.ui.theme.color34
import org.zenmetix.mobile.ui.theme.shapeMedium

@Composable
fun SendReviewsSuccessView(navController: NavController) {

    // Back navigation is blocked on this screen
    BackHandler(true) {}

    // popUpTo the graph's start destination with inclusive = true removes every entry up to and
    // including the start destination before "homeView" is pushed, so a back press on home cannot
    // return to this screen or the review steps.
    SendReviewsSuccessContent(
        navigation = {
            navController.navigate("homeView") { popUpTo(navController.graph.startDestinationId) { inclusive = true } }
        }
    )
}

/**
 * Receives the continue action as a lambda instead of a NavController, so the layout holds no
 * navigation state and can be previewed on its own.
 */
@Composable
fun SendReviewsSuccessContent(
    navigation: () -> Unit,
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(color = color21, shape = RectangleShape),
    ) {

        // The scroll lets the card stay reachable when the image plus the card are taller than the
        // screen.
        Column(
            modifier = Modifier.verticalScroll(rememberScrollState()),
        ) {

            Image(
                modifier = Modifier.fillMaxSize(),
                painter = painterResource(id = R.drawable.review_success),
                contentDescription = "",
                contentScale = ContentScale.FillBounds,
            )

            // The clickable with no indication and an empty onClick consumes taps on this area
            // without a ripple or any action; remember keeps one interaction source across
            // recompositions.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = {},
                    )
            ) {

                // The spacer's height is the status bar inset, which pushes the card below the
                // status bar.
                Spacer(modifier = Modifier.statusBarsPadding())

                // Modifier order matters: the first padding sets the outer margins, including 96dp
                // at the bottom, then the background paints the rounded card, and the last padding
                // insets the content by 16dp inside it. Moving the background before the first
                // padding would paint the card colour into the margins.
                Column(
                    modifier = Modifier
                        .padding(start = 16.dp, top = 20.dp, end = 16.dp, bottom = 96.dp)
                        .fillMaxWidth()
                        .background(
                            color = color01,
                            shape = RoundedCornerShape(24.dp),
                        )
                        .padding(16.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {

                    Text(
                        text = stringResource(id = R.string.review_add_success),
                        style = heading2Style,
                    )

                    Spacer(modifier = Modifier.height(16.dp))

                    Text(
                        modifier = Modifier.fillMaxWidth(),
                        text = stringResource(id = R.string.review_add_success_description),
                        textAlign = TextAlign.Center,
                        style = caption1Style.copy(color = color34),
                    )

                    Spacer(modifier = Modifier.height(24.dp))

                    Button(
                        modifier = Modifier.fillMaxWidth(),
                        shape = shapeMedium,
                        onClick = { navigation() },
                        colors = ButtonDefaults.buttonColors(
                            containerColor = color23,
                            disabledContainerColor = color22,
                        ),
                    ) {

                        Text(
                            modifier = Modifier.padding(8.dp),
                            text = stringResource(id = R.string.continue_button),
                            style = body1Style.copy(color = color01),
                        )
                    }
                }
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
fun SendReviewsSuccessContentPreview() {
    // An empty lambda is enough here because the content never touches navigation itself.
    SendReviewsSuccessContent(navigation = {})
}
