/*
 * Renders the interests section of the profile edit screen from a nullable list of interests and
 * two click callbacks that the caller owns. Whether the list is non-null and non-empty decides two
 * things: which label the main button shows and whether a "delete" text link is added below it.
 * Both conditions use the same check, so the edit label and the delete link always appear
 * together. Clicks are not handled here; the button and the delete link only forward to the given
 * lambdas.
 */
package org.zenmetix.mobile.ui.components.main.content.profile.privateprofile.edit.section

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.profile.Interest
import org.zenmetix.mobile.R
import org.zenmetix.mobile.ui.common.body1Style
import org.zenmetix.mobile.ui.common.caption2Style
import org.zenmetix.mobile.ui.components.main.content.profile.common.items.InterestItemView
import org.zenmetix.mobile.ui.theme.color01
import org.zenmetix.mobile.ui.theme.color07
import org.zenmetix.mobile.ui.theme.color16
import org.zenmetix.mobile.ui.theme.color21
import org.zenmetix.mobile.ui.theme.color34
import org.zenmetix.mobile.ui.theme.shapeLarge
import org.zenmetix.mobile.ui.theme.shapeMedium

/**
 * A null list means there is nothing to show. An empty list also gets the "add" style label and no
 * delete link, but it still draws an empty flow row.
 */
@Composable
fun ProfileEditInterestView(
    items: List<Interest>?,
    onClickEditButton: () -> Unit,
    onClickRemoveInterest: () -> Unit
) {
    // With five items this picks the edit label. With null or an empty list it picks the plain
    // interests button label.
    val buttonTextRes = if (items != null && items.isNotEmpty())
        R.string.profile_edit_interests_edit_button
    else
        R.string.profile_edit_interests_button

    // Padding comes before clip and background, so the outer 16dp sides and 8dp top / 16dp bottom
    // stay outside the rounded card.
    Row(
        modifier = Modifier
            .padding(start = 16.dp, end = 16.dp, top = 8.dp, bottom = 16.dp)
            .clip(shapeLarge)
            .background(color = color01),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                modifier = Modifier
                    .padding(start = 16.dp, end = 16.dp, top = 16.dp, bottom = 8.dp)
                    .fillMaxWidth(1F),
                text = stringResource(id = R.string.profile_edit_interests_title),
                style = body1Style.copy(color = color21)
            )

            Text(
                modifier = Modifier.padding(start = 16.dp, end = 16.dp, top = 8.dp),
                text = stringResource(id = R.string.profile_edit_interests_desc),
                style = caption2Style.copy(color = color34)
            )

            // This only checks for null. An empty list still draws the FlowRow with no children,
            // and its 16dp top padding remains.
            items?.let {
                // The 12dp side padding is smaller than the texts' 16dp, leaving room for the
                // items' own spacing.
                FlowRow(modifier = Modifier.padding(start = 12.dp, end = 12.dp, top = 16.dp)) {
                    // Each item is drawn as selected, whatever data it carries. Duplicate entries
                    // are drawn once each.
                    items.forEach {
                        InterestItemView(
                            model = it,
                            selected = true
                        )
                    }
                }
            }

            // fillMaxWidth comes before padding, so the button spans the card width minus 16dp on
            // each side.
            Button(
                modifier = Modifier
                    .fillMaxWidth(1F)
                    .padding(16.dp),
                onClick = onClickEditButton,
                shape = shapeMedium,
                colors = ButtonDefaults.buttonColors(
                    containerColor = color21,
                    disabledContainerColor = color16
                )
            ) {
                Text(
                    modifier = Modifier.padding(8.dp),
                    text = stringResource(id = buttonTextRes),
                    style = body1Style.copy(color = color01)
                )
            }

            // This repeats the check used for the button label, so the delete link appears only
            // when the button reads as "edit".
            if (items != null && items.isNotEmpty()) {
                // Remembered so the same interaction source survives recompositions while this
                // branch stays shown.
                val interactionSource = remember { MutableInteractionSource() }

                // Clickable text without a ripple indication
                Text(
                    modifier = Modifier
                        .fillMaxWidth(1F)
                        .padding(end = 16.dp, top = 16.dp, bottom = 24.dp)
                        .clickable(
                            interactionSource = interactionSource,
                            indication = null,
                            onClick = onClickRemoveInterest
                        ),
                    text = stringResource(id = R.string.profile_edit_interests_delete),
                    style = body1Style.copy(color = color07, textAlign = TextAlign.Center)
                )
            }
        }
    }
}

@Preview
@Composable
fun ProfileEditInterestViewPreview() {
    // The list is non-empty, so the preview shows the edit label and the delete link. The repeated
    // entries each appear as their own item.
    ProfileEditInterestView(
        items = listOf(
            Interest(1L, "Koszykówka", false),
            Interest(1L, "Koszykówka", false),
            Interest(1L, "Bilard", false),
            Interest(1L, "Muzyka", false),
            Interest(1L, "Muzyka", false),
        ),
        onClickEditButton = {},
        onClickRemoveInterest = {}
    )
}
