/*
 * Shows a full-screen modal error dialog with a banner image, the app name, an apology line, a
 * try-again button and a back link. The composable keeps no visibility or retry state. Both
 * actions go straight to the caller's lambdas, so the caller decides what happens next, including
 * when to remove the dialog from composition.
 */
package org.zenmetix.mobile.ui.common.errors

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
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
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import org.zenmetix.mobile.R
import org.zenmetix.mobile.ui.common.body1Style
import org.zenmetix.mobile.ui.common.caption1Style
import org.zenmetix.mobile.ui.common.heading1Style
import org.zenmetix.mobile.ui.theme.color01
import org.zenmetix.mobile.ui.theme.color21
import org.zenmetix.mobile.ui.theme.color23
import org.zenmetix.mobile.ui.theme.color34
import org.zenmetix.mobile.ui.theme.shapeLarge
import org.zenmetix.mobile.ui.theme.shapeMedium

/**
 * The dialog stays on screen for as long as this call is in composition. Callers must stop calling
 * it, usually from inside one of the two callbacks, to close it.
 */
@Composable
fun GeneralErrorView(
    onClickTryAgain: () -> Unit, onClickBackButton: () -> Unit
) {
    // Dismiss requests are ignored; the dialog is left through its buttons.
    Dialog(
        onDismissRequest = {},
        properties = DialogProperties(usePlatformDefaultWidth = false)
    ) {
        // With platform default width turned off, this column can span the whole window. Its
        // background at 20% alpha acts as a dimming scrim, and the card is centred inside it.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(color21.copy(alpha = 0.2F)),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Padding comes before clip and background, so the 16dp margin stays outside the
            // rounded card. Reordering these modifiers would paint the card colour into that
            // margin.
            Column(
                modifier = Modifier
                    .padding(16.dp)
                    .clip(shapeLarge)
                    .background(color01),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The banner is stretched to the card's width, and its height follows from the
                // drawable's aspect ratio.
                Image(
                    painterResource(
                        id = R.drawable.ic_banner_error_screen
                    ),
                    "",
                    Modifier.fillMaxWidth(1f)
                )

                Text(
                    text = stringResource(
                        id = R.string.app_name
                    ),
                    modifier = Modifier
                        .fillMaxWidth(1f)
                        .padding(16.dp),
                    style = heading1Style.copy(textAlign = TextAlign.Center)
                )

                Text(
                    text = stringResource(id = R.string.sorry_something_went_wrong),
                    modifier = Modifier
                        .fillMaxWidth(1f)
                        .padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
                    style = caption1Style.copy(textAlign = TextAlign.Center, color = color34)
                )

                // The button only forwards the click to onClickTryAgain; any retry work and any
                // hiding of the dialog happen in the caller.
                Button(
                    onClick = onClickTryAgain,
                    modifier = Modifier
                        .fillMaxWidth(1f)
                        .padding(start = 16.dp, top = 24.dp, end = 16.dp),
                    shape = shapeMedium,
                    colors = ButtonDefaults.buttonColors(containerColor = color23)
                ) {
                    Text(
                        text = stringResource(id = R.string.try_again),
                        modifier = Modifier.padding(8.dp),
                        style = body1Style.copy(
                            color = color01
                        )
                    )
                }

                // The interaction source is remembered so the same instance survives
                // recompositions of the card.
                val interactionSource = remember { MutableInteractionSource() }

                // Padding is placed before clickable, so the tappable region excludes the 26dp top
                // and 28dp bottom margins. Setting indication to null removes the press ripple, so
                // the link gives no visual feedback when tapped.
                Text(
                    text = stringResource(id = R.string.back),
                    modifier = Modifier
                        .fillMaxWidth(1f)
                        .padding(start = 16.dp, top = 26.dp, end = 16.dp, bottom = 28.dp)
                        .clickable(
                            interactionSource = interactionSource,
                            indication = null,
                            onClick = onClickBackButton
                        ),
                    style = body1Style.copy(textAlign = TextAlign.Center, color = color21)
                )
            }
        }
    }
}

@Preview
@Composable
fun GeneralErrorViewPreview() {
    // The preview passes no-op lambdas, so both actions do nothing when tapped in the preview.
    GeneralErrorView({}, {})
}
