/*
 * Shows the confirmation screen that follows a periodic event sign action: a rounded card with an
 * image, a title, a description and one full-width button, over a coloured background with a
 * pattern image in the bottom-end corner. PeriodicEventSignConfirmationView picks the two strings
 * from signType and passes the caller's callback on as the button action.
 * PeriodicEventSignConfirmationContent only lays out the strings it is given, so the preview can
 * call it directly with fixed text.
 */
package org.zenmetix.mobile.ui.components.main.content.events.periodic.success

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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import org.zenmetix.mobile.R
import org.zenmetix.mobile.ui.common.caption1Style
import org.zenmetix.mobile.ui.common.heading2Style
import org.zenmetix.mobile.ui.common.subheadlineStyle
import org.zenmetix.mobile.ui.theme.color01
import org.zenmetix.mobile.ui.theme.color06
import org.zenmetix.mobile.ui.theme.color09
import org.zenmetix.mobile.ui.theme.color22
import org.zenmetix.mobile.ui.theme.color23
import org.zenmetix.mobile.ui.theme.color34
import org.zenmetix.mobile.ui.theme.shapeMedium

/**
 * SignIn selects the signed-in strings, and any other signType selects the did-not-sign-in pair,
 * so the title and description always come from the same branch.
 */
@Composable
fun PeriodicEventSignConfirmationView(
    callback: () -> Unit,
    signType: SignType
) {
    // The remembered wrapper is rebuilt only when callback changes, so the button gets the same
    // lambda instance across recompositions while callback stays the same.
    PeriodicEventSignConfirmationContent(
        title = stringResource(if (signType == SignType.SignIn) R.string.eventSuccessSignedInTitle else R.string.eventSuccessDidNotSignInTitle),
        description = stringResource(if (signType == SignType.SignIn) R.string.eventSuccessSignedInDescription else R.string.eventSuccessDidNotSignInDescription),
        onClick = remember(callback) { { callback() } }
    )
}

@Composable
fun PeriodicEventSignConfirmationContent(
    title: String,
    description: String,
    onClick: () -> Unit = {},
) {
    // Content fills the whole screen on color09. The pattern image is a later child of this Box,
    // so it is drawn over the card wherever they overlap.
    Box(
        Modifier
            .fillMaxSize()
            .background(color09)
    ) {
        // Modifier order matters here. The first padding is the card's outer margin, background
        // then paints the rounded card inside that margin, and the last padding insets the content
        // 16.dp from the card edge. The card takes the height of its content, so the 96.dp bottom
        // margin only limits how tall it can grow.
        Column(
            Modifier
                .padding(
                    start = 16.dp,
                    top = 20.dp,
                    end = 16.dp,
                    bottom = 96.dp
                )
                .fillMaxWidth()
                .background(color01, RoundedCornerShape(24.dp))
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(R.drawable.event_success),
                contentDescription = "",
                Modifier.size(96.dp)
            )
            Spacer(Modifier.height(32.dp))
            Text(
                title,
                style = heading2Style.copy(textAlign = TextAlign.Center)
            )
            Spacer(Modifier.height(16.dp))
            Text(
                description,
                Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = caption1Style.copy(color = color34)
            )
            Spacer(Modifier.height(32.dp))
            // A click runs onClick: the remembered callback wrapper when called from
            // PeriodicEventSignConfirmationView, or the empty default when the content is called
            // directly.
            Button(
                onClick,
                Modifier
                    .height(48.dp)
                    .fillMaxWidth(),
                shape = shapeMedium,
                colors = ButtonDefaults.buttonColors(
                    containerColor = color23,
                    disabledContainerColor = color22
                ),
                content = {
                    Text(
                        stringResource(R.string.eventSuccessShowSupersivor),
                        Modifier.padding(horizontal = 40.dp, vertical = 8.dp),
                        color = color06,
                        style = subheadlineStyle.copy(color = Color.White)
                    )
                }
            )
        }

        // Placed after the Column and aligned to BottomEnd, this image sits in the lower-right
        // corner of the screen, on top of both the background and the card.
        Image(
            painter = painterResource(R.drawable.bottom_pattern),
            contentDescription = "",
            Modifier.align(Alignment.BottomEnd)
        )
    }
}
