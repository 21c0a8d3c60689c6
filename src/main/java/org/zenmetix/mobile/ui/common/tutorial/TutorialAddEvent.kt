/*
 * Shows a four-step tutorial screen that walks through adding an event, drawn with Jetpack
 * Compose. A single step counter drives everything: an effect keyed on it swaps the title,
 * description and picture resource ids, and the button either advances the counter or leaves the
 * screen. The card shows these texts over a scrolling layout with a progress-dots row, and the
 * finish action pops the navigation back stack.
 */
package org.zenmetix.mobile.ui.common.tutorial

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
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import org.zenmetix.mobile.R
import org.zenmetix.mobile.ui.common.StepsInDots
import org.zenmetix.mobile.ui.common.body1Style
import org.zenmetix.mobile.ui.common.caption1Style
import org.zenmetix.mobile.ui.common.heading1Style
import org.zenmetix.mobile.ui.theme.color01
import org.zenmetix.mobile.ui.theme.color09
import org.zenmetix.mobile.ui.theme.color16
import org.zenmetix.mobile.ui.theme.color23
import org.zenmetix.mobile.ui.theme.color34
import org.zenmetix.mobile.ui.theme.shapeMedium
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController

@Composable
fun TutorialAddEvent(navController: NavHostController) {

    // Current tutorial step, counted from 1. The button never pushes it past 4, so it stays in the
    // range 1 to 4.
    var step by remember { mutableStateOf(1) }
    // The initial ids match step 1, so the first frame already has the right content before the
    // effect below runs.
    var title by remember { mutableStateOf(R.string.add_home_work_and_tests) }
    var description by remember { mutableStateOf(R.string.you_can_do_it) }
    var icon by remember { mutableStateOf(R.drawable.ic_home_work_tests) }

    // Texts and image shown for the current tutorial step
    LaunchedEffect(step) {
        // Each step maps to its own three resource ids. For example, pressing Continue at step 2
        // sets step to 3, which restarts the effect with key 3 and loads the alert title,
        // description and icon. A value outside 1 to 4 would match no branch and leave the
        // previous content in place.
        when (step) {
            1 -> {
                title = R.string.add_home_work_and_tests
                description = R.string.you_can_do_it
                icon = R.drawable.ic_home_work_tests
            }
            2 -> {
                title = R.string.choose_subject
                description = R.string.choose_subject_desc
                icon = R.drawable.ic_chose_subject
            }
            3 -> {
                title = R.string.set_alert
                description = R.string.set_alert_desc
                icon = R.drawable.ic_set_alert
            }
            4 -> {
                title = R.string.add_homework
                description = R.string.add_homework_desc
                icon = R.drawable.ic_add_home_work
            }
        }
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(color09)
    ) {
        // This is drawn first inside the Box, so it sits behind the scrolling column, pinned to
        // the bottom-right corner.
        Image(
            painter = painterResource(R.drawable.tutorial_background),
            contentDescription = "",
            modifier = Modifier.align(Alignment.BottomEnd)
        )

        // Scrolling lets the 400dp picture plus the card still fit on short screens.
        Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
            // Later children of a Box draw on top, so the decoration overlays the step picture,
            // pushed down 64dp.
            Box {
                Image(
                    painter = painterResource(icon),
                    contentDescription = "",
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(400.dp)
                )
                Image(
                    painter = painterResource(R.drawable.tutorial_decoration),
                    contentDescription = "",
                    modifier = Modifier
                        .padding(top = 64.dp)
                        .fillMaxWidth()
                )
            }

            // Modifier order shapes the card. The first paddings stay outside the rounded white
            // fill as margins, including 85dp below. The final 16dp padding applies inside the
            // fill.
            Column(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .padding(bottom = 85.dp)
                    .fillMaxWidth()
                    .background(color01, RoundedCornerShape(24.dp))
                    .padding(16.dp),
                verticalArrangement = Arrangement.Center
            ) {
                Text(
                    text = stringResource(title),
                    modifier = Modifier
                        .fillMaxWidth()
                        .align(Alignment.CenterHorizontally),
                    style = heading1Style.copy(textAlign = TextAlign.Center)
                )
                Spacer(modifier = Modifier.height(16.dp))
                // Four minimum lines keep the card the same height when a step's description is
                // shorter.
                Text(
                    text = stringResource(description),
                    modifier = Modifier
                        .fillMaxWidth()
                        .align(Alignment.CenterHorizontally),
                    minLines = 4,
                    style = caption1Style.copy(color = color34, textAlign = TextAlign.Center)
                )
                Spacer(modifier = Modifier.height(32.dp))
                // Passes 4 as the total number of dots and the current step as the highlighted
                // one.
                StepsInDots(Modifier.fillMaxWidth(), 4, step)
                Spacer(modifier = Modifier.height(32.dp))

                // The last step labels the button Finish instead of Continue, matching what the
                // click does.
                val buttonText = if (step == 4) {
                    stringResource(R.string.finish)
                } else {
                    stringResource(R.string.continue_)
                }

                // On step 4 the click leaves the tutorial through the back stack instead of
                // incrementing. This is what keeps step from reaching 5.
                Button(
                    onClick = {
                        if (step == 4) {
                            navController.popBackStack()
                        } else {
                            step++
                        }
                    },
                    modifier = Modifier.fillMaxWidth(),
                    shape = shapeMedium,
                    colors = ButtonDefaults.buttonColors(
                        containerColor = color23,
                        disabledContainerColor = color16
                    )
                ) {

                    Text(
                        text = buttonText,
                        modifier = Modifier.padding(8.dp),
                        style = body1Style.copy(color = color01)
                    )

                    // A forward arrow sits after the label inside the button's row content.
                    Image(
                        painter = painterResource(R.drawable.ic_arrow_forward),
                        contentDescription = "",
                        modifier = Modifier.padding(start = 8.dp)
                    )
                }
            }
        }
    }
}

/**
 * Builds the screen with its own remembered navigation controller, so it can render without a host
 * graph; Finish then pops that controller's stack.
 */
@Composable
fun TutorialAddEventPrev() {
    TutorialAddEvent(rememberNavController())
}
