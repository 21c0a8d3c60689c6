/*
 * Draws a static header card for the profile edit screen. The card is a rounded box with a fixed
 * display name and a localized warning caption stacked in one column. It takes no parameters and
 * reads no state.
 */
package org.zenmetix.mobile.ui.components.main.content.profile.privateprofile.edit.section

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import org.zenmetix.mobile.R
import org.zenmetix.mobile.ui.common.body1Style
import org.zenmetix.mobile.ui.common.caption2Style
import org.zenmetix.mobile.ui.theme.color01
import org.zenmetix.mobile.ui.theme.color21
import org.zenmetix.mobile.ui.theme.color34
import org.zenmetix.mobile.ui.theme.shapeLarge

@Composable
fun ProfileEditHeaderInfoView(){
    // Padding comes before clip and background, so the 16dp side and 8dp vertical padding stays
    // outside the rounded card like a margin.
    Row(
        modifier = Modifier
            .padding(start = 16.dp, end = 16.dp, top = 8.dp, bottom = 8.dp)
            .clip(shapeLarge)
            .background(color = color01),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // This column is the row's only weighted child, so Compose gives it all the remaining
        // width whatever the 0.75 value is.
        Column(
            modifier = Modifier.weight(.75F),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                modifier = Modifier.padding(start = 16.dp, end = 16.dp, top = 16.dp, bottom = 8.dp),
                text = "Jan Kowalski",
                style = body1Style.copy(color = color21)
            )

            // The bottom padding of 16dp matches the name's top padding, so the text is spaced
            // evenly inside the card.
            Text(
                modifier = Modifier.padding(start = 16.dp, end = 16.dp, top = 8.dp, bottom = 16.dp),
                text = stringResource(id = R.string.profile_edit_warning_label),
                style = caption2Style.copy(color = color34)
            )
        }
    }
}

/**
 * Renders the header on its own. It takes no arguments because the composable has none.
 */
@Composable
fun ProfilePublicAboutMeViewPreview(){
    ProfileEditHeaderInfoView()
}
