/*
 * Builds the confirmation sheet shown before a profile description is removed: a warning icon, a
 * heading, one explanatory message, a back button and a tappable remove text, all centered in a
 * full-width column. Nothing is remembered between recompositions. Each tap is handed straight to
 * one of the two caller-supplied lambdas, which decide whether the sheet is dismissed or the
 * description is deleted.
 */
package org.zenmetix.mobile.ui.components.main.content.profile.privateprofile.edit.bottomsheet

import org.zenmetix.mobile.ui.components.main.content.profile.privateprofile.edit.bottomsheet.ComposableSingletonsRemoveDescriptionBottomSheetViewKt.Companion.buttonContent as removeDescriptionButtonContent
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
 * Back maps to the filled button and removal to the text beneath it, so the caller must treat
 * onClickRemove as the destructive confirmation.
 */
@Composable
fun RemoveDescriptionBottomSheet(
    onClickBack: () -> Unit,
    onClickRemove: () -> Unit,
) {

    // The square RectangleShape background fills the width, so rounded corners can only come from
    // the surrounding sheet container.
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

        // The icon takes the full width, with 24dp of space above it at the top of the sheet.
        Image(
            painter = painterResource(id = R.drawable.ic_warning_triangle),
            contentDescription = "",
            modifier =
            Modifier
                .fillMaxWidth()
                .padding(top = 24.dp),
        )

        // With padding applied before fillMaxWidth, the heading's centered text is laid out in the
        // column width less 32dp.
        Text(
            text = stringResource(id = R.string.privateProfileEdit_removeDescriptionCaption),
            modifier =
            Modifier
                .padding(
                    start = 16.dp,
                    top = 32.dp,
                    end = 16.dp,
                ).fillMaxWidth(),
            style = heading2Style.copy(textAlign = TextAlign.Center),
        )

        // Only one message string is shown here, styled and inset like the heading but 16dp below
        // it.
        Text(
            text = stringResource(id = R.string.privateProfileEdit_removeDescriptionMessage),
            modifier =
            Modifier
                .padding(
                    start = 16.dp,
                    top = 16.dp,
                    end = 16.dp,
                ).fillMaxWidth(),
            style = caption1Style.copy(color = color34, textAlign = TextAlign.Center),
        )

        // The 32dp top padding separates the button from the message, and the 16dp bottom padding
        // sets its distance from the remove text.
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

            // The button's label is provided by a separately defined content lambda, imported
            // under an alias.
            removeDescriptionButtonContent()
        }

        // Since clickableNoIndication follows padding in the modifier chain, taps register only
        // inside the 16dp side insets and above the 32dp bottom padding.
        Text(
            text =
            AnnotatedString(
                text = stringResource(id = R.string.removeDescription_confirm),
            ),
            modifier =
            Modifier
                .fillMaxWidth()
                .padding(
                    start = 16.dp,
                    end = 16.dp,
                    bottom = 32.dp,
                ).clickableNoIndication {
                    // Removal is triggered immediately on tap; any further confirmation has to
                    // happen in the caller.
                    onClickRemove()
                },
            style = body1Style.copy(color = color21, textAlign = TextAlign.Center),
        )
    }
}
