/*
 * Shows a modal bottom sheet about a message's confirmation deadline: an important badge, a
 * header, a description, an example image with the formatted deadline beside it, and a full-width
 * confirm button. NewsDetailInfoBottomSheet owns the sheet state and a coroutine scope, turns the
 * deadline from the details into display text and passes it to DeadlineNewsBottomSheet, which is
 * pure layout with no state of its own. A dismiss request and the confirm button follow the same
 * path: hide the sheet, then report false to onDismiss.
 */
package org.zenmetix.mobile.ui.components.main.content.home.notificationcenter.newsdetails.ui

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
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import kotlinx.coroutines.launch
import org.zenmetix.mobile.ui.common.caption1Style
import org.zenmetix.mobile.ui.common.caption2Style
import org.zenmetix.mobile.ui.common.heading2Style
import org.zenmetix.mobile.ui.components.main.content.home.notificationcenter.newsdetails.ui.model.DefaultNewsDetails
import org.zenmetix.mobile.ui.theme.color05
import org.zenmetix.mobile.ui.theme.color16
import org.zenmetix.mobile.ui.theme.color21
import org.zenmetix.mobile.ui.theme.color23
import org.zenmetix.mobile.ui.theme.color33
import org.zenmetix.mobile.ui.theme.color34
import org.zenmetix.mobile.ui.theme.shapeMedium
import org.zenmetix.mobile.ui.theme.shapeTopRounded
import org.zenmetix.mobile.ui.utils.formatDateWithPattern

object NewsDetailsInfoBottomSheet {

    /**
     * Typed as a RowScope lambda so it can be passed directly as the content of a Button or
     * another Row-based slot. It shows a localized text with 8 dp padding in color01.
     */
    val contentLambda: @Composable RowScope.() -> Unit = {
        val title = stringResource(R.string.message_will_be_electronically_signed_by_admin_details)
        Text(
            text = title,
            modifier = Modifier.padding(8.dp),
            style = body1Style.copy(color = color01)
        )
    }

}

@Composable
fun DeadlineNewsBottomSheet(
    deadlineDate: String,
    onClick: () -> Unit,
) {
    // Padding comes before background, so the color01 fill covers only the area inside the 16 dp
    // and 32 dp insets. The sheet container set by the caller uses the same color, so the edges
    // still match.
    Column(
        modifier =
            Modifier
                .wrapContentHeight()
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 32.dp)
                .background(color01, RectangleShape),
        horizontalAlignment = Alignment.Start,
    ) {
        NewsImportantLabel(Modifier.align(Alignment.Start))
        Text(
            modifier = Modifier.padding(top = 16.dp),
            text = stringResource(R.string.news_details_details_bottom_sheet_header_text),
            style = heading2Style,
        )
        Text(
            modifier = Modifier.padding(vertical = 16.dp),
            text = stringResource(R.string.news_details_details_bottom_sheet_description_text),
            style = caption1Style.copy(color = color34),
        )
        HorizontalDivider(thickness = 1.dp, color = color05)
        Row(
            modifier = Modifier.padding(top = 16.dp).wrapContentHeight().fillMaxWidth(),
        ) {
            Image(
                painter = painterResource(id = R.drawable.img_confirmation_example),
                contentDescription = "image description",
                alignment = Alignment.Center,
                contentScale = ContentScale.Fit,
                modifier = Modifier.align(Alignment.CenterVertically),
            )
            Column(
                modifier = Modifier.padding(start = 8.dp),
            ) {
                Text(
                    text = stringResource(R.string.news_details_details_bottom_sheet_description_example_text),
                    style = body1Style.copy(color = color21),
                )
                Text(
                    modifier = Modifier.padding(top = 2.dp),
                    text = deadlineDate,
                    style = caption2Style.copy(color = color34),
                )
            }
        }
        // The 32 dp vertical padding is part of the Button's own modifier, so it adds space above
        // and below the button within the column rather than inside it.
        Button(
            onClick = onClick,
            modifier = Modifier.fillMaxWidth().padding(vertical = 32.dp),
            shape = shapeMedium,
            colors =
                ButtonDefaults.buttonColors(
                    containerColor = color23,
                    disabledContainerColor = color16,
                ),
        ) {
            Text(text = stringResource(R.string.news_details_details_bottom_sheet_confirm_button_text))
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun NewsDetailInfoBottomSheet(
    newsDetails: DefaultNewsDetails,
    onDismiss: (Boolean) -> Unit,
) {
    // Skipping the partially expanded state means the sheet moves only between fully shown and
    // hidden, with no half-height stop.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val scope = rememberCoroutineScope()
    ModalBottomSheet(
        onDismissRequest = {
            scope.launch {
                // hide suspends until the sheet has finished animating away, so onDismiss runs
                // only after the close; this is why both calls sit inside the launched coroutine.
                sheetState.hide()
                onDismiss(false)
            }
        },
        sheetState = sheetState,
        shape = shapeTopRounded,
        containerColor = color01,
        scrimColor = color33,
        dragHandle = null,
    ) {
        // With a deadline, the text is the date in dd.MM.yyyy form, then ", do godz. ", then the
        // time in HH:mm form, both taken from the same value. A null deadline gives an empty
        // string, which leaves the line under the example text blank.
        DeadlineNewsBottomSheet(
            deadlineDate =
                newsDetails.confirmationDeadlineDate?.let {
                    "${it.formatDateWithPattern("dd.MM.yyyy")}, do godz. ${it.formatDateWithPattern("HH:mm")}"
                } ?: "",
            onClick = {
                scope.launch {
                    // Confirming takes the same steps as a dismiss request and also reports false,
                    // so the caller cannot tell the two apart from this argument.
                    sheetState.hide()
                    onDismiss(false)
                }
            },
        )
    }
}
