/*
 * Shows a fixed, stateless screen: a full-screen cropped background image with a rounded card
 * pinned to the bottom. The card holds an eye icon, a centred title and a centred description, all
 * read from resources. A private preview renders the same composable.
 */
package org.zenmetix.mobile.ui.components.main.content.map.agreement

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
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
import org.zenmetix.mobile.R
import org.zenmetix.mobile.ui.common.h3
import org.zenmetix.mobile.ui.common.smallText
import org.zenmetix.mobile.ui.theme.backgroundSuccess
import org.zenmetix.mobile.ui.theme.shapeBottomSheetSmall
import org.zenmetix.mobile.ui.theme.text

@Composable
fun MapLackOfConsentFromTheGuardianView(
) {
    Box(
        modifier = Modifier.fillMaxSize(),
    ) {
        // Box draws children in order, so this image comes first to sit behind the card; Crop
        // fills the screen while keeping aspect ratio and cuts off the overflow.
        Image(
            painter = painterResource(id = R.drawable.icon_consent_background),
            contentDescription = "",
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop,
        )

        // Padding comes before clip and background, so the 16dp and 24dp margins stay outside the
        // coloured rounded area. The full-width children stretch the card, so on a 360dp-wide
        // screen it is 328dp wide.
        Column(
            modifier = Modifier
                .padding(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 24.dp)
                .clip(shapeBottomSheetSmall)
                .background(backgroundSuccess)
                .align(Alignment.BottomCenter),
        ) {

            // Filling the width while keeping the image's default centre alignment places the icon
            // horizontally centred in the card.
            Image(
                painter = painterResource(id = R.drawable.ic_eye),
                contentDescription = "",
                modifier = Modifier
                    .fillMaxWidth(fraction = 1f)
                    .padding(top = 24.dp),
            )

            // Padding is applied before the width fill, so the text fills the card minus 16dp on
            // each side.
            Text(
                text = stringResource(id = R.string.mapAgreementListTitle),
                modifier = Modifier
                    .padding(start = 16.dp, top = 32.dp, end = 16.dp)
                    .fillMaxWidth(fraction = 1f),
                style = h3.copy(textAlign = TextAlign.Center)
            )
            // The card has no padding of its own, so this 24dp bottom padding is its only bottom
            // spacing.
            Text(
                text = stringResource(id = R.string.mapAgreementListDescription),
                modifier = Modifier
                    .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 24.dp)
                    .fillMaxWidth(fraction = 1f),
                style = smallText.copy(color = text, textAlign = TextAlign.Center),
            )
        }
    }
}

/**
 * Renders the screen in the IDE preview only.
 */
@Preview
@Composable
private fun LackOfConsentFromTheGuardianViewPreview () {
    MapLackOfConsentFromTheGuardianView()
}
