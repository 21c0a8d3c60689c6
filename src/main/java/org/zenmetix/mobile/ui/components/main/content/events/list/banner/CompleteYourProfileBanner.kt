/*
 * Shows a full-width card telling the user their profile is empty, stacked as an illustration, a
 * heading, a detail line and a full-width button. Only the button calls completeProfile; the card
 * itself has no click handler. The preview renders it with a no-op callback.
 */
package org.zenmetix.mobile.ui.components.main.content.events.list.banner

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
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
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import org.zenmetix.mobile.R
import org.zenmetix.mobile.ui.common.body1Style
import org.zenmetix.mobile.ui.common.caption2Style
import org.zenmetix.mobile.ui.theme.color01
import org.zenmetix.mobile.ui.theme.color16
import org.zenmetix.mobile.ui.theme.color21
import org.zenmetix.mobile.ui.theme.color34
import org.zenmetix.mobile.ui.theme.shapeMedium

@Composable fun CompleteYourProfileBanner(
    completeProfile: () -> Unit,
) {
    // clip precedes background, so the RectangleShape fill still ends up with 16dp rounded
    // corners. The 16dp padding comes after both, so it insets the children rather than the fill.
    // Every child fills the width, so the horizontal centering only affects content narrower than
    // the card.
    Column(
        modifier = Modifier
            .clip(RoundedCornerShape(size = 16.dp))
            .fillMaxWidth(fraction = 1f)
            .background(color = color01, shape = RectangleShape)
            .padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(id = R.drawable.profile),
            contentDescription = "",
            modifier = Modifier.fillMaxWidth(fraction = 1f)
        )
        // Equal 16dp spacers separate the image, the heading, the detail text and the button.
        Spacer(modifier = Modifier.height(16.dp))
        // The heading is centered in color21, the same colour as the button container below.
        Text(
            text = stringResource(id=R.string.your_profile_is_empty),
            modifier = Modifier.fillMaxWidth(fraction = 1f),
            style = body1Style.copy(color=color21, textAlign = TextAlign.Center)
        )
        Spacer(modifier = Modifier.height(16.dp))
        Text(
            text = stringResource(id=R.string.complete_your_profile_detail),
            modifier = Modifier.fillMaxWidth(fraction = 1f),
            style = caption2Style.copy(color=color34, textAlign = TextAlign.Center)
        )
        Spacer(modifier = Modifier.height(16.dp))
        // The container is color21, and the label uses color01, the card's own background colour,
        // so the label contrasts with the button.
        Button(
            shape = shapeMedium,
            modifier = Modifier.fillMaxWidth(fraction = 1f),
            colors = ButtonDefaults.buttonColors(containerColor=color21, disabledContainerColor = color16),
            onClick = completeProfile,
        ) {
            // This 8dp padding adds to the button's own content padding, which makes the button
            // taller than a default one.
            Text(
                text = stringResource(id=R.string.complete_your_profile),
                modifier = Modifier.padding(8.dp),
                style = body1Style.copy(color=color01)
            )
        }
    }
}

/**
 * Renders the banner with an empty callback, so tapping the button in the preview does nothing.
 */
@Preview @Composable fun CompleteYourProfileBannerPrev() {
    CompleteYourProfileBanner(completeProfile = {})
}
