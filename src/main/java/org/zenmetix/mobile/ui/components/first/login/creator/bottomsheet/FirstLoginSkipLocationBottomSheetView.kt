/*
 * Renders the body of a first-login bottom sheet that asks the user whether to add an address or
 * skip that step. The text is chosen by the user's role, and both choices are passed back through
 * the caller's callbacks. Each of the four `when` blocks maps UserRole.student to one set of
 * string IDs and every other role to a shared default set, so the layout is the same for all
 * roles. The Column stacks an image, a title, two hint messages, a filled add-address button and a
 * text-only skip action, and the composable keeps no state of its own.
 */
package org.zenmetix.mobile.ui.components.first.login.creator.bottomsheet

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding

import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text

import androidx.compose.runtime.Composable

import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import db.UserRole

import org.zenmetix.mobile.R
import org.zenmetix.mobile.ui.common.body1
import org.zenmetix.mobile.ui.common.button
import org.zenmetix.mobile.ui.common.h3
import org.zenmetix.mobile.ui.common.extensions.clickableNoIndication as noRippleClickable
import org.zenmetix.mobile.ui.theme.background
import org.zenmetix.mobile.ui.theme.hint
import org.zenmetix.mobile.ui.theme.mediumComponentsShape
import org.zenmetix.mobile.ui.theme.onSurface
import org.zenmetix.mobile.ui.theme.primary

/**
 * onClickWantAddAddress fires from the filled button and onClickSkip from the skip text below it;
 * neither is called anywhere else.
 */
@Composable
internal fun FirstLoginSkipLocationBottomSheetView(userRole: UserRole, onClickWantAddAddress: () -> Unit, onClickSkip: () -> Unit) {
    // Only student selects the student_teacher title; any other role, such as the preview's
    // employee, falls to the default branch.
    val header = when (userRole) {
        UserRole.student -> R.string.first_login_creator_skip_address_bottom_sheet_student_teacher_title
        else -> R.string.first_login_creator_skip_address_bottom_sheet_default_title
    }
    // A Pair is destructured so both messages come from one role check, which means message1 and
    // message2 always come from the same branch.
    val (message1, message2) = when (userRole) {
        UserRole.student -> R.string.first_login_creator_skip_address_bottom_sheet_student_teacher_message to R.string.first_login_creator_skip_address_bottom_sheet_student_teacher_message_2
        else -> R.string.first_login_creator_skip_address_bottom_sheet_default_message to R.string.first_login_creator_skip_address_bottom_sheet_default_message_2
    }
    val addAddressButtonTitle = when (userRole) {
        UserRole.student -> R.string.first_login_creator_skip_address_bottom_sheet_student_teacher_left_button_title
        else -> R.string.first_login_creator_skip_address_bottom_sheet_teacher_default_left_button_title
    }
    // Non-student roles reuse R.string.settings_listed as the skip label rather than a string from
    // this sheet's own set.
    val skipButtonTitle = when (userRole) {
        UserRole.student -> R.string.first_login_creator_skip_address_bottom_sheet_student_teacher_skip_button_title
        else -> R.string.settings_listed
    }

    Column(
        modifier = Modifier.fillMaxWidth().background(color = background),
    ) {
        // An empty contentDescription gives the image no spoken label.
        Image(
            painter = painterResource(R.drawable.img_bulb),
            contentDescription = "",
            modifier = Modifier.padding(32.dp).fillMaxWidth(),
        )
        Text(
            text = stringResource(header),
            modifier = Modifier.padding(
                start = 16.dp,
                end = 16.dp,
            ).fillMaxWidth(),
            style = h3.copy(textAlign = TextAlign.Center),
        )
        Text(
            text = stringResource(message1),
            modifier = Modifier.padding(
                start = 16.dp,
                end = 16.dp,
                top = 16.dp,
            ).fillMaxWidth(),
            style = body1.copy(
                color = hint, textAlign = TextAlign.Center,
            ),
        )
        Text(
            text = stringResource(message2),
            modifier = Modifier.padding(
                start = 16.dp,
                end = 16.dp,
                top = 16.dp,
            ).fillMaxWidth(),
            style = body1.copy(
                color = hint, textAlign = TextAlign.Center,
            ),
        )
        // The container uses onSurface while the label below uses the sheet's background colour,
        // inverting the sheet's palette for this primary action.
        Button(
            onClick = onClickWantAddAddress,
            modifier = Modifier.fillMaxWidth()
                .padding(
                    start = 16.dp,
                    end = 16.dp,
                    top = 32.dp,
                    bottom = 16.dp,
                ),
            shape = mediumComponentsShape,
            colors = ButtonDefaults.buttonColors(
                containerColor = onSurface,
            ),
        ) {
            Text(
                text = stringResource(addAddressButtonTitle),
                modifier = Modifier.padding(8.dp),
                style = button.copy(
                    color = background,
                ),
            )
        }
        // Skip is a Text with a no-ripple click, not a Button, so it has no container and shows no
        // press ripple; the click modifier comes last, after the padding.
        Text(
            text = stringResource(skipButtonTitle),
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, end = 16.dp, bottom = 32.dp)
                .noRippleClickable(onClickSkip),
            style = button.copy(
                color = primary, textAlign = TextAlign.Center,
            ),
        )
    }
}

/**
 * The preview passes UserRole.employee, which shows the default non-student strings, with no-op
 * callbacks.
 */
@Preview
@Composable
private fun FirstLoginSkipLocationBottomSheetViewPreview() {
    FirstLoginSkipLocationBottomSheetView(UserRole.employee, {}, {})
}
