/*
 * Shows a confirmation sheet for clearing every item of one notification-center category. The
 * title and message are chosen from the chips state. The clear and cancel controls only forward to
 * the caller's callbacks. The sheet never dismisses itself after clearing, so the caller decides
 * whether tapping clear also closes it.
 */
package org.zenmetix.mobile.ui.components.main.content.home.notificationcenter.bottomsheet

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import org.zenmetix.mobile.R
import org.zenmetix.mobile.ui.common.body1Style
import org.zenmetix.mobile.ui.common.caption1Style
import org.zenmetix.mobile.ui.common.heading2Style
import org.zenmetix.mobile.ui.common.markdown.MarkdownText
import org.zenmetix.mobile.ui.components.main.content.home.notificationcenter.home.state.NotificationCenterChipsTypeUiState
import org.zenmetix.mobile.ui.theme.color01
import org.zenmetix.mobile.ui.theme.color21
import org.zenmetix.mobile.ui.theme.color23
import org.zenmetix.mobile.ui.theme.color34
import org.zenmetix.mobile.ui.theme.shapeLarge
import org.zenmetix.mobile.ui.theme.shapeMedium

/**
 * Has no state of its own and relies on the caller for everything. The state decides the wording,
 * clear runs the deletion and onClickDismiss handles cancelling.
 */
@Composable
fun ClearAllBottomSheet(
    clear: () -> Unit,
    onClickDismiss: () -> Unit,
    state: NotificationCenterChipsTypeUiState,
) {

    // This when is used as an expression with no else branch, so the compiler requires it to cover
    // every enum value. Adding a value to NotificationCenterChipsTypeUiState will fail to compile
    // here until it gets its own title and message pair.
    val (title, message) = when (state) {
        NotificationCenterChipsTypeUiState.NOTIFICATION -> {
            stringResource(R.string.centrum_powiadomien_popup_usun_wszystkie_wydarzenia_tytul) to stringResource(
                R.string.centrum_powiadomien_popup_usun_wszystkie_wyadzenia_opis
            )
        }

        NotificationCenterChipsTypeUiState.NEWS -> {
            stringResource(R.string.centrum_powiadomien_popup_usun_wszystkie_aktualnosci_tytul) to stringResource(
                R.string.centrum_powiadomien_popup_usun_wszystkie_aktualnosci_opis
            )
        }
    }

    // The large shape and color01 background make up the visible sheet body.
    Surface(
        shape = shapeLarge,
        color = color01,
    ) {
        Column {
            Image(
                painter = painterResource(id = R.drawable.hero),
                contentDescription = "",
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 24.dp)
            )
            Text(
                text = title,
                modifier = Modifier
                    .padding(start = 16.dp, end = 16.dp, top = 32.dp)
                    .fillMaxWidth(),
                style = heading2Style.copy(textAlign = TextAlign.Center)
            )

            // The message goes through MarkdownText rather than Text, so markup in the chosen
            // string resource is rendered instead of shown literally.
            MarkdownText(
                markdown = message,
                modifier = Modifier
                    .padding(start = 16.dp, end = 16.dp, top = 16.dp)
                    .fillMaxWidth(),
                style = caption1Style.copy(
                    color = color34,
                    textAlign = TextAlign.Center
                ),
            )

            // The clear callback is passed straight through. Tapping it does not call
            // onClickDismiss, so closing the sheet after clearing is up to the caller.
            Button(
                onClick = clear,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, end = 16.dp, top = 32.dp),
                shape = shapeMedium,
                colors = ButtonDefaults.buttonColors(
                    containerColor = color23
                )
            ) {
                // TextStyle.copy takes color as its first positional argument, so this draws the
                // label in color01 on the color23 button.
                Text(
                    text = stringResource(id = R.string.wyczysc),
                    modifier = Modifier.padding(8.dp),
                    style = body1Style.copy(color01)
                )
            }

            // Modifier order matters here. The top and bottom padding comes before clickable, so
            // those margins do not respond to taps. The tappable area is the full-width 48 dp row,
            // with its horizontal padding inside.
            Column(
                modifier = Modifier
                    .padding(top = 8.dp, bottom = 34.dp)
                    .clickable { onClickDismiss() }
                    .fillMaxWidth()
                    .height(48.dp)
                    .padding(horizontal = 16.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = stringResource(R.string.anuluj),
                    style = body1Style.copy(color = color21, textAlign = TextAlign.Center)
                )
            }
        }
    }
}

/**
 * Previews only the NEWS wording. NOTIFICATION picks different title and message resources through
 * the same layout.
 */
@Preview
@Composable
fun ClearAllBottomSheetPreview() {
    ClearAllBottomSheet(
        clear = {},
        onClickDismiss = {},
        state = NotificationCenterChipsTypeUiState.NEWS
    )
}
