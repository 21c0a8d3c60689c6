/*
 * Shows a full-screen prompt that asks for a guardian's consent before the map can be used. A
 * cropped background image sits behind a card at the bottom that holds an eye icon, a title and a
 * description. Below them, the only input that changes the layout is whether the consent status is
 * null. Null shows a button wired straight to onClickRequestAccess. Any non-null status, PENDING
 * or otherwise, shows the same bordered notice row, because the status value itself is never
 * inspected. The request button's label comes from a shared RowScope lambda declared at the top of
 * the file.
 */
package org.zenmetix.mobile.ui.components.main.content.map.agreement

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import org.zenmetix.mobile.R
import org.zenmetix.mobile.ui.common.body1Style
import org.zenmetix.mobile.ui.theme.color01
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import app.profile.ConsentStatus
import org.zenmetix.mobile.ui.common.h3
import org.zenmetix.mobile.ui.common.smallText
import org.zenmetix.mobile.ui.theme.accentsWarningBase
import org.zenmetix.mobile.ui.theme.backgroundSuccess
import org.zenmetix.mobile.ui.theme.noticeText
import org.zenmetix.mobile.ui.theme.primaryButton
import org.zenmetix.mobile.ui.theme.primaryButtonDisabled
import org.zenmetix.mobile.ui.theme.primaryButtonShape
import org.zenmetix.mobile.ui.theme.shapeBottomSheetSmall
import org.zenmetix.mobile.ui.theme.text

/**
 * A label lambda with a RowScope receiver, so it can be invoked directly inside a Button's content
 * block. It is drawn in body1Style recoloured to color01 with 8dp padding.
 */
internal val consentButtonContent: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.show_my_location_information_dialog_button),
        modifier = Modifier.padding(8.dp),
        style = body1Style.copy(color = color01),
    )
}


/**
 * state null selects the request button. onClickRequestAccess is passed unchanged to that button's
 * onClick and called nowhere else.
 */
@Composable
fun MapRequestForConsentFromTheGuardianView(
    state: ConsentStatus?,
    onClickRequestAccess: () -> Unit,
) {
    // The Box fills the screen so that the card can be aligned to its bottom edge.
    Box(
        modifier = Modifier.fillMaxSize(),
    ) {
        // ContentScale.Crop fills the whole screen and trims whatever overflows, so the background
        // never shows empty bands.
        Image(
            painter = painterResource(id = R.drawable.icon_consent_background),
            contentDescription = "",
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop,
        )

        // The padding comes before clip and background, so it leaves a transparent margin outside
        // the rounded card: 16dp on the sides and 24dp above and below. align pins the card to the
        // bottom of the Box.
        Column(
            modifier = Modifier
                .padding(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 24.dp)
                .clip(shapeBottomSheetSmall)
                .background(backgroundSuccess)
                .align(Alignment.BottomCenter),
        ) {

            // The icon takes the card's full width and sits 24dp below the card's top edge.
            Image(
                painter = painterResource(id = R.drawable.ic_eye),
                contentDescription = "",
                modifier = Modifier
                    .fillMaxWidth(fraction = 1f)
                    .padding(top = 24.dp),
            )

            // Title and description share 16dp side insets and are centred, so they line up with
            // the button or notice below.
            Text(
                text = stringResource(id = R.string.mapRequestForConsentTitle),
                modifier = Modifier
                    .padding(start = 16.dp, top = 32.dp, end = 16.dp)
                    .fillMaxWidth(fraction = 1f),
                style = h3.copy(textAlign = TextAlign.Center)
            )
            Text(
                text = stringResource(id = R.string.mapAgreementModalDescription),
                modifier = Modifier
                    .padding(start = 16.dp, top = 16.dp, end = 16.dp)
                    .fillMaxWidth(fraction = 1f),
                style = smallText.copy(color = text, textAlign = TextAlign.Center),
            )

            // Only nullness is checked here. Every ConsentStatus value, including PENDING, falls
            // through to the notice row.
            if (state == null) {
                // The button is always enabled, so it always renders with the primaryButton
                // container colour.
                Button(
                    onClick = onClickRequestAccess,
                    modifier = Modifier
                        .fillMaxWidth(fraction = 1f)
                        .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 24.dp),
                    shape = primaryButtonShape,
                    colors = ButtonDefaults.buttonColors(
                        containerColor = primaryButton,
                        disabledContainerColor = primaryButtonDisabled,
                    )
                ) {
                    // Invoked inside the Button's RowScope content, which is the receiver
                    // consentButtonContent requires.
                    consentButtonContent()
                }
            } else {
                // A request already exists: show its status instead of the button
                Row(
                    modifier = Modifier
                        .fillMaxWidth(1f)
                        .padding(
                            start = 16.dp,
                            top = 24.dp,
                            end = 16.dp,
                            bottom = 16.dp,
                        )
                        .height(48.dp)
                        .background(backgroundSuccess, RoundedCornerShape(8.dp))
                        .border(1.dp, accentsWarningBase, RoundedCornerShape(8.dp)),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The 24dp icon and the text are centred together in the row, with 16dp
                    // between them.
                    Image(
                        painter = painterResource(id = R.drawable.ic_download),
                        contentDescription = "",
                        modifier = Modifier.size(24.dp),
                    )
                    // The notice text is the same for every non-null status.
                    Text(
                        text = stringResource(id = R.string.mapAgreementModalError),
                        modifier = Modifier
                            .padding(start = 16.dp),
                        style = smallText.copy(color = noticeText),
                    )
                }
            }
        }
    }
}

/**
 * The preview passes PENDING, so it renders the notice row rather than the request button. Its
 * trailing lambda is onClickRequestAccess.
 */
@Preview
@Composable
private fun RequestForConsentFromTheGuardianViewPreview () {
    MapRequestForConsentFromTheGuardianView(
        ConsentStatus.PENDING
    ) {}
}
