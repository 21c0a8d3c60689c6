/*
 * Draws a horizontally centred row of small round dots, one per step, colouring the dot at the
 * 1-based position selected with color19 and the rest with color16; StepsInDotsView passes its
 * arguments straight through.
 */
package org.zenmetix.mobile.ui.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import org.zenmetix.mobile.ui.theme.color16
import org.zenmetix.mobile.ui.theme.color19

/**
 * A count of zero or less draws no dots, and a selected value outside 1..count leaves every dot
 * unhighlighted.
 */
@Composable
fun StepsInDots(
    modifier: Modifier,
    count: Int,
    selected: Int
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ){
        // The Box takes the full width so that aligning the Row to Center puts the dots in the
        // middle.
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.TopStart
        ) {
            Row(
                modifier = Modifier.align(Alignment.Center),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Steps are numbered from 1; the selected one is highlighted
                repeat(count) {
                    // Padding of 8dp on each side around an 8dp circle makes each dot take 24dp of
                    // width.
                    Box(
                        modifier = Modifier
                            .padding(8.dp)
                            .size(8.dp)
                            .background(
                                if (selected == it + 1)
                                    color19
                                else
                                    color16, CircleShape
                            )
                    )
                }
            }
        }
    }
}

@Preview
@Composable
fun StepsInDotsPreview() {
    // Five dots with the second one highlighted.
    StepsInDots(Modifier, 5, 2)
}

/** [StepsInDots] with the step count and the current step under the names the map onboarding uses. */
@Composable
fun StepsInDotsView(modifier: Modifier, ended_steps: Int, current_step: Int) {
    // ended_steps becomes the dot count and current_step the highlighted position.
    StepsInDots(modifier, ended_steps, current_step)
}
