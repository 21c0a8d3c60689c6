/*
 * Draws a rounded profile card for interests, with a title and then one of two bodies. If the list
 * has items, each one is shown as a chip from InterestItemView in a FlowRow that wraps chips onto
 * new lines. If the list is null or empty, it shows the supplied hint labels instead, with an add
 * icon on the right. The same null-or-empty test picks the body and decides whether the icon
 * column exists, so the two always change together.
 */
package org.zenmetix.mobile.ui.components.main.content.profile.common

import app.profile.Interest
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import org.zenmetix.mobile.R
import org.zenmetix.mobile.ui.common.caption2Style
import org.zenmetix.mobile.ui.common.body1Style
import org.zenmetix.mobile.ui.components.main.content.profile.common.items.InterestItemView
import org.zenmetix.mobile.ui.theme.color01
import org.zenmetix.mobile.ui.theme.color21
import org.zenmetix.mobile.ui.theme.color34
import org.zenmetix.mobile.ui.theme.shapeLarge

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun ProfileInterestView(interests: List<Interest>?, labels: List<String>) {

    Row(
        modifier = Modifier
            .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 16.dp)
            .clip(shapeLarge)
            .background(color01)
    ) {
        // With interests present, this is the Row's only weighted child, so it takes all the width
        // left over. Without interests it gets three quarters, and the icon column gets the other
        // quarter.
        Column(modifier = Modifier.weight(0.75f)) {

            Text(
                text = stringResource(id = R.string.interests),
                modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp),
                style = body1Style.copy(color = color21)
            )

            // Null and empty lists both fall into the labels branch below.
            if (!interests.isNullOrEmpty()) {

                FlowRow(
                    modifier = Modifier.padding(12.dp),
                ) {
                    // The isNullOrEmpty contract smart-casts interests to non-null here. The
                    // selected = false argument becomes the chip's clickable flag, so these chips
                    // ignore taps.
                    interests.forEach {
                        InterestItemView(model = it, selected = false)
                    }
                }
            } else {
                Column(
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .padding(top = 16.dp)
                ) {
                    // An empty labels list leaves only the padded, empty column under the title.
                    labels.forEach {
                        Text(
                            text = it,
                            modifier = Modifier.padding( bottom = 14.dp),
                            style = caption2Style.copy(color = color34),
                        )
                    }
                }

            }
        }

        // This matches the test at 48, so the icon shows exactly when the labels do.
        if (interests.isNullOrEmpty()) {
            Column(
                modifier = Modifier
                    .weight(0.25f)
                    .align(Alignment.CenterVertically)
            ) {
                // The empty contentDescription gives the icon no spoken label.
                Image(
                    painter = painterResource(R.drawable.ic_add),
                    contentDescription = ""
                )
            }
        }
    }
}

@Preview
@Composable
fun ProfileInterestViewPreview() {
    // An empty list runs the labels-and-icon branch, with the same hint string shown twice.
    ProfileInterestView(
        interests = emptyList(),
        labels = listOf(stringResource(id = R.string.own_interest_desc), stringResource(id = R.string.own_interest_desc))
    )
}
