/*
 * Draws the map-visibility consent dialog: a background image with a scrollable card on top that
 * holds an icon, a title, an explanatory text, and a row with a switch. The switch gates the
 * confirm button, so the button starts disabled. The button does not close the dialog itself. It
 * passes the hide callback to the consent update, so the dialog closes only when that update calls
 * it back. The Hilt-backed wrapper binds both the adult check and the update to one view model
 * instance, and the preview feeds stub lambdas to the same content composable.
 */
package org.zenmetix.mobile.ui.components.main.content.map.agreement

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import org.zenmetix.mobile.R
import org.zenmetix.mobile.ui.common.body1Style
import org.zenmetix.mobile.ui.theme.color01
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Divider
import androidx.compose.material3.Switch
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel
import org.zenmetix.mobile.ui.common.textStyle02
import org.zenmetix.mobile.ui.common.textStyle05
import org.zenmetix.mobile.ui.common.textStyle06
import org.zenmetix.mobile.ui.common.textStyle12
import org.zenmetix.mobile.ui.common.extensions.clickableNoIndication
import org.zenmetix.mobile.ui.components.main.content.home.menu.settings.options.consent.switchColors
import org.zenmetix.mobile.ui.theme.color05
import org.zenmetix.mobile.ui.theme.color07
import org.zenmetix.mobile.ui.theme.color21
import org.zenmetix.mobile.ui.theme.color22
import org.zenmetix.mobile.ui.theme.color23
import org.zenmetix.mobile.ui.theme.color34
import org.zenmetix.mobile.ui.theme.shapeLarge
import org.zenmetix.mobile.ui.theme.shapeMedium

/**
 * A full-width confirm label that a Button can use as its RowScope content, centred and padded 8dp
 * above and below. The content composable below declares its own local label of the same name,
 * which shadows this one there.
 */
internal val dialogButtonContent: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.alert_dialog_button_confirm),
        modifier = Modifier
            .fillMaxWidth(1f)
            .padding(top = 8.dp, bottom = 8.dp),
        style = body1Style.copy(color = color01),
        textAlign = TextAlign.Center,
    )
}


/**
 * isAdultUser is called during composition to choose the text under the switch.
 * updateUserHasAgreementShowInMaps receives the dialog's hide callback instead of this composable
 * calling hideMapAgreementDialog directly.
 */
@Composable
fun MapAgreementVisibilityOnMapContent(
    hideMapAgreementDialog: () -> Unit,
    showMoreInfo: () -> Unit,
    isAdultUser: () -> Boolean,
    updateUserHasAgreementShowInMaps: (() -> Unit) -> Unit,
) {
    // This local label takes precedence over the file-level dialogButtonContent, so the confirm
    // button renders this text in textStyle12 with color07.
    val dialogButtonContent: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.dialog_button_text),
            style = textStyle12,
            color = color07,
        )
    }

    // The Box stacks the card over the full-size background image, and both are anchored at the
    // top start.
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        // The empty contentDescription leaves the image out of accessibility. ContentScale.Fit
        // keeps the drawable's aspect ratio inside the full-size bounds.
        Image(
            painter = painterResource(id = R.drawable.bg_dialog),
            contentDescription = "",
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Fit
        )
        // The switch position lives only in this composition and starts false. Because it is held
        // with remember and not rememberSaveable, a configuration change resets it and disables
        // the button again.
        val switchState = remember { mutableStateOf(false) }
        // Modifier order matters here. The two paddings come before the clip, so they form a
        // transparent margin of 16dp on the sides, 16dp on top and 40dp at the bottom. The clip
        // rounds the rectangle background to shapeLarge. verticalScroll keeps every element
        // reachable when the card is taller than the screen.
        Column(
            modifier = Modifier
                .padding(bottom = 24.dp)
                .fillMaxWidth()
                .padding(16.dp)
                .clip(shape = shapeLarge)
                .background(
                    color = color01,
                    shape = RectangleShape
                )
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Image(
                painter = painterResource(id = R.drawable.bg_map),
                contentDescription = "",
                modifier = Modifier.size(90.dp)
            )
            Text(
                text = stringResource(R.string.map_visibility_on_map_dialog_title),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                style = textStyle02.copy(textAlign = TextAlign.Center)
            )
            // This text is shown to every user, whatever the adult check returns.
            Text(
                text = stringResource(id = R.string.map_visibility_on_map_dialog_adult),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
                textAlign = TextAlign.Center,
                style = textStyle05.copy(color = color34)
            )
            // A 1dp divider, inset 16dp on each side, separates the description from the switch
            // row.
            Divider(
                modifier = Modifier
                    .padding(start = 16.dp, end = 16.dp),
                thickness = 1.dp,
                color = color05
            )
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 12.dp, end = 16.dp, bottom = 12.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1f, true) gives this column all the width left after the spacer and the
                // switch, so long labels wrap instead of pushing the switch off the row.
                Column(
                    modifier = Modifier
                        .weight(1f, true),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = stringResource(R.string.map_visibility_on_map_dialog_switch),
                        style = textStyle06.copy(color = color21)
                    )
                    // For a non-adult user this shows an underlined link that hands showMoreInfo
                    // to clickableNoIndication. An adult user sees the requirements as plain text
                    // instead.
                    if (!isAdultUser.invoke()) {
                        // The AnnotatedString carries no link spans, so the tap target is the
                        // whole Text, not a word inside it.
                        Text(
                            text = AnnotatedString(stringResource(R.string.map_visibility_on_map_dialog_requirements_link)),
                            modifier = Modifier
                                .padding(top = 2.dp,end = 8.dp)
                                .clickableNoIndication(showMoreInfo),
                            style = textStyle05.copy(
                                color = color07,
                                textDecoration = TextDecoration.Underline
                            )
                        )
                    }
                    else {
                        Text(
                            text = stringResource(id = R.string.map_visibility_on_map_dialog_switch_requirements),
                            style = textStyle05.copy(color = color07)
                        )
                    }
                }

                // A fixed 16dp gap keeps the wrapped text clear of the switch.
                Spacer(modifier = Modifier.width(16.dp))

                // The switch is controlled: each toggle writes switchState, and that recomposes
                // both the switch and the button's enabled flag.
                Switch(
                    checked = switchState.value,
                    onCheckedChange = { switchState.value = it },
                    colors = switchColors()
                )
            }

            // Enabled only while the switch is on. For example, when switchState is false the
            // button uses color22 and ignores taps. A tap sends the consent update with the hide
            // callback, so the dialog stays open until the view model calls it back.
            Button(
                onClick = { updateUserHasAgreementShowInMaps(hideMapAgreementDialog) },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                enabled = switchState.value,
                shape = shapeMedium,
                colors = ButtonDefaults.buttonColors(
                    containerColor = color23,
                    disabledContainerColor = color22
                ),
                content = dialogButtonContent,
            )
        }
    }
}

/**
 * Resolves the view model through hiltViewModel by default and passes method references bound to
 * that instance. Callers and tests can supply their own view model instead.
 */
@Composable
fun MapAgreementVisibilityOnMapDialog(
    hideDialog: () -> Unit,
    showMoreInfo: () -> Unit,
    viewModel: MapAgreementVisibilityOnMapViewModel = hiltViewModel(),
) = MapAgreementVisibilityOnMapContent(
    hideDialog,
    showMoreInfo,
    viewModel::isAdultUser,
    viewModel::updateUserHasAgreementShowInMaps,
)


/**
 * The preview returns false from isAdultUser, so it renders the underlined requirements link. Its
 * update lambda ignores the hide callback.
 */
@Preview(
    name = "WouldntShowAgreementVisibilityOnMapDialog",
    apiLevel = 33,
    showBackground = true,
    showSystemUi = true,
)
@Composable
fun AgreementVisibilityOnMapDialogPreview() {
    MapAgreementVisibilityOnMapContent(
        hideMapAgreementDialog = { },
        showMoreInfo = { },
        isAdultUser = { false },
        updateUserHasAgreementShowInMaps = { },
    )
}
