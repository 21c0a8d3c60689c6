/*
 * Draws a confirmation sheet for removing an address, stacking a warning icon, a heading, two
 * explanatory messages, a back button and a tappable remove text in one centered, full-width
 * column. The composable keeps no state of its own. It only forwards taps to the two lambdas the
 * caller supplies, so whether the sheet closes or the address is actually removed is decided
 * entirely by the caller.
 */
package org.zenmetix.mobile.ui.components.main.content.profile.privateprofile.edit.bottomsheet

import org.zenmetix.mobile.ui.components.main.content.profile.privateprofile.edit.bottomsheet.ComposableSingletonsRemoveAddressBottomSheetViewKt.Companion.buttonContent as removeAddressButtonContent
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import org.zenmetix.mobile.R
import org.zenmetix.mobile.ui.common.body1Style
import org.zenmetix.mobile.ui.common.caption1Style
import org.zenmetix.mobile.ui.common.extensions.clickableNoIndication
import org.zenmetix.mobile.ui.common.heading2Style
import org.zenmetix.mobile.ui.theme.color01
import org.zenmetix.mobile.ui.theme.color16
import org.zenmetix.mobile.ui.theme.color21
import org.zenmetix.mobile.ui.theme.color23
import org.zenmetix.mobile.ui.theme.color34
import org.zenmetix.mobile.ui.theme.shapeMedium

/**
 * onClickBack is wired to the filled button and onClickRemove to the plain text under it, so going
 * back gets the prominent control and removal the lighter one.
 */
@Composable
fun RemoveAddressBottomSheet(
    onClickBack: () -> Unit,
    onClickRemove: () -> Unit,
) {

    // RectangleShape gives the background square corners, so any rounded top edge has to come from
    // whatever hosts this column.
    Column(
        modifier =
        Modifier
            .fillMaxWidth()
            .background(
                color = color01,
                shape = RectangleShape,
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {

        // The 24dp top padding sets the gap between the sheet's top edge and the icon.
        Image(
            painter = painterResource(id = R.drawable.ic_warning_triangle),
            contentDescription = "",
            modifier =
            Modifier
                .fillMaxWidth()
                .padding(top = 24.dp),
        )

        // Padding comes before fillMaxWidth here, so the centered heading is laid out in the
        // column width minus 16dp on each side.
        Text(
            text = stringResource(id = R.string.privateProfileEdit_removeAddressCaption),
            modifier =
            Modifier
                .padding(
                    start = 16.dp,
                    top = 32.dp,
                    end = 16.dp,
                ).fillMaxWidth(),
            style = heading2Style.copy(textAlign = TextAlign.Center),
        )

        // The two message texts share one style and the same insets and are kept as separate
        // strings, stacked with a 16dp gap.
        Text(
            text = stringResource(id = R.string.privateProfileEdit_removeAddressMessage1),
            modifier =
            Modifier
                .padding(
                    start = 16.dp,
                    top = 16.dp,
                    end = 16.dp,
                ).fillMaxWidth(),
            style = caption1Style.copy(color = color34, textAlign = TextAlign.Center),
        )

        Text(
            text = stringResource(id = R.string.privateProfileEdit_removeAddressMessage2),
            modifier =
            Modifier
                .padding(
                    start = 16.dp,
                    top = 16.dp,
                    end = 16.dp,
                ).fillMaxWidth(),
            style = caption1Style.copy(color = color34, textAlign = TextAlign.Center),
        )

        // Unlike the texts, fillMaxWidth comes before padding here; the button still ends up 16dp
        // in from each side, with 16dp below it before the remove text.
        Button(
            onClick = onClickBack,
            modifier =
            Modifier
                .fillMaxWidth()
                .padding(
                    start = 16.dp,
                    top = 32.dp,
                    end = 16.dp,
                    bottom = 16.dp,
                ),
            shape = shapeMedium,
            colors =
            ButtonDefaults.buttonColors(
                containerColor = color23,
                disabledContainerColor = color16,
            ),
        ) {

            // The button label comes from a content lambda imported under an alias, so the text
            // inside the button is defined outside this function.
            removeAddressButtonContent()
        }

        // The confirm string is wrapped in an AnnotatedString with no spans. Because
        // clickableNoIndication comes after padding in the chain, only the area inside the 16dp
        // side insets responds to taps, and the 32dp bottom gap does not.
        Text(
            text =
            AnnotatedString(
                text = stringResource(id = R.string.removeAddress_confirm),
            ),
            modifier =
            Modifier
                .fillMaxWidth()
                .padding(
                    start = 16.dp,
                    end = 16.dp,
                    bottom = 32.dp,
                ).clickableNoIndication {
                    // The callback is invoked directly, with no second confirmation or dismissal
                    // done by the sheet itself.
                    onClickRemove()
                },
            style = body1Style.copy(color = color21, textAlign = TextAlign.Center),
        )
    }
}
