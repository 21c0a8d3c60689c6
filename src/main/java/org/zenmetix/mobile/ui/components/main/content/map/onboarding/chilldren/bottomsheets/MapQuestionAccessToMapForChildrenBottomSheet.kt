/*
 * Shows a bottom sheet asking the user to allow or refuse map access for their children. It stacks
 * a header image, a title, a markdown description, an agree button and a tappable decline text.
 * The wording of each text element is chosen from childCount and variant. The composable holds no
 * state and reports the user's choice only through the two callbacks, so dismissing the sheet or
 * storing the answer is left to the caller. A preview renders the one-child case.
 */
package org.zenmetix.mobile.ui.components.main.content.map.onboarding.chilldren.bottomsheets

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
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import org.zenmetix.mobile.R
import org.zenmetix.mobile.ui.common.body1Style
import org.zenmetix.mobile.ui.common.caption1Style
import org.zenmetix.mobile.ui.common.extensions.clickableNoIndication
import org.zenmetix.mobile.ui.common.heading2Style
import org.zenmetix.mobile.ui.common.markdown.MarkdownText
import org.zenmetix.mobile.ui.theme.color01
import org.zenmetix.mobile.ui.theme.color16
import org.zenmetix.mobile.ui.theme.color21
import org.zenmetix.mobile.ui.theme.color23
import org.zenmetix.mobile.ui.theme.color34
import org.zenmetix.mobile.ui.theme.shapeMedium

/**
 * Each text element picks its string from childCount and variant on its own, so one pair of inputs
 * can mix wordings. For example, childCount=3 with variant=0 gives the general title and
 * description but singular button labels. With childCount=3 and variant=1, the title switches to
 * the "more" version and the labels become plural.
 */
@Composable
fun MapQuestionAccessToMapForChildrenBottomSheet(
    childCount: Int,
    variant: Int,
    onClickAgree: () -> Unit,
    onClickDecline: () -> Unit,
) {
    // The full-width column on color01 stacks its children from the top and centres them
    // horizontally, in the order they are declared.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = color01, shape = RectangleShape),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_background_map_consent),
            contentDescription = "",
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 24.dp),
        )

        // The first matching case wins. childCount > 1 with variant 0 gets the general title, and
        // exactly one child gets the single-child title. Every other input falls to the "more"
        // title, including childCount > 1 with a nonzero variant and a childCount of 0 or below.
        Text(
            text = when {
                childCount > 1 && variant == 0 -> {
                    stringResource(id = R.string.map_question_access_to_map_for_children_bottom_sheet_title)
                }
                childCount == 1 -> {
                    stringResource(id = R.string.map_question_access_to_map_for_children_bottom_sheet_title_single_child)
                }
                else -> stringResource(id = R.string.map_question_access_to_map_for_children_bottom_sheet_title_more)
            },
            modifier = Modifier
                .padding(start = 16.dp, top = 32.dp, end = 16.dp)
                .fillMaxWidth(),
            style = heading2Style.copy(textAlign = TextAlign.Center),
        )

        // The resource is rendered as markdown, so formatting marks inside the string affect what
        // is shown.
        MarkdownText(
            markdown = if (childCount > 1 && variant == 0 || childCount != 1) {
                stringResource(id = R.string.map_question_access_to_map_for_children_bottom_sheet_description)
            } else {
                stringResource(id = R.string.map_question_access_to_map_for_children_bottom_sheet_description_single_child)
            },
            modifier = Modifier
                .padding(start = 16.dp, top = 16.dp, end = 16.dp)
                .fillMaxWidth(),
            style = caption1Style.copy(color = color34, textAlign = TextAlign.Center),
        )

        // The label is singular when childCount > 1 with variant 0, or when there is exactly one
        // child. It is plural otherwise, for example with childCount=2 and variant=1, or with
        // childCount=0. The decline text uses the same condition, so both actions always match in
        // number.
        Button(
            onClick = onClickAgree,
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 32.dp, end = 16.dp, bottom = 16.dp),
            shape = shapeMedium,
            colors = ButtonDefaults.buttonColors(
                containerColor = color23,
                disabledContainerColor = color16,
            ),
            content = {
                Text(
                    text = if (childCount > 1 && variant == 0 || childCount == 1) {
                        stringResource(id = R.string.accept_button_title_singular)
                    } else {
                        stringResource(id = R.string.accept_button_title_plural)
                    },
                    modifier = Modifier.padding(8.dp),
                    style = body1Style.copy(color = color01),
                )
            },
        )

        // Decline is a plain text made tappable through clickableNoIndication rather than a second
        // Button, and a tap calls onClickDecline. Its 32dp bottom padding closes off the sheet.
        Text(
            text = AnnotatedString(
                if (childCount > 1 && variant == 0 || childCount == 1) {
                    stringResource(id = R.string.decline_button_title_singular)
                } else {
                    stringResource(id = R.string.decline_button_title_plural)
                }
            ),
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, end = 16.dp, bottom = 32.dp)
                .clickableNoIndication { onClickDecline() },
            style = body1Style.copy(color = color21, textAlign = TextAlign.Center),
        )
    }
}

@Preview(showSystemUi = true)
@Composable
fun MapQuestionAccessToMapForChildrenBottomSheetPreview() {
    // With childCount=1, every condition takes its single-child branch, so variant=2 changes
    // nothing visible. Previewing the multi-child wording needs childCount above 1.
    MapQuestionAccessToMapForChildrenBottomSheet(
        childCount = 1,
        variant = 2,
        onClickAgree = {},
        onClickDecline = {},
    )
}
