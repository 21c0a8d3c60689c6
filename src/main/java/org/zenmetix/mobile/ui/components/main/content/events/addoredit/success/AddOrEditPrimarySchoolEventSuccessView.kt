/*
 * Renders the confirmation screen shown after a primary-school event is added or edited. A
 * full-screen background holds a decorative illustration pinned to the bottom-right corner, with a
 * padded, rounded, scrollable card drawn over it. The card's heading depends on isEditing, and its
 * two buttons pass control back to the caller through onClickClose and onClickAddNext. Apart from
 * the scroll position, the screen keeps no state of its own. A preview renders the editing
 * variant, and an object with the same name holds two RowScope text lambdas for building rows
 * elsewhere.
 */
package org.zenmetix.mobile.ui.components.main.content.events.addoredit.success

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.tooling.preview.Preview
import org.zenmetix.mobile.R
import org.zenmetix.mobile.ui.common.body2Style
import org.zenmetix.mobile.ui.common.caption1Style
import org.zenmetix.mobile.ui.common.caption2Style
import org.zenmetix.mobile.ui.common.heading1Style
import org.zenmetix.mobile.ui.theme.color01
import org.zenmetix.mobile.ui.theme.color05
import org.zenmetix.mobile.ui.theme.color09
import org.zenmetix.mobile.ui.theme.color21
import org.zenmetix.mobile.ui.theme.color23
import org.zenmetix.mobile.ui.theme.color34
import org.zenmetix.mobile.ui.theme.color07
import org.zenmetix.mobile.ui.theme.shapeLarge
import org.zenmetix.mobile.ui.theme.shapeMedium
import androidx.compose.foundation.layout.RowScope
import androidx.compose.ui.text.style.TextAlign
import org.zenmetix.mobile.ui.common.body1Style

/**
 * Stateless: each button click calls the matching callback directly, and isEditing only chooses
 * the heading text, so the caller must recompose with new arguments to change what is shown.
 */
@Composable
fun AddOrEditPrimarySchoolEventSuccessView(
    onClickClose: () -> Unit,
    onClickAddNext: () -> Unit,
    isEditing: Boolean
) {
    // This column's only child is the Box, which fills it, so its alignment and arrangement
    // settings have no visible effect beyond painting the color09 background.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(color = color09),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {

        // Box stacks its children in the order they are declared, so the card declared after the
        // illustration is drawn on top of it wherever they overlap.
        Box(Modifier.fillMaxSize()) {
            // Decorative illustration drawn behind the scrollable card
            Image(
                painter = painterResource(id = R.drawable.ic_stamp_illustration),
                contentDescription = "",
                modifier = Modifier.align(alignment = Alignment.BottomEnd)
            )

            // The order of modifiers matters here. Padding comes first, so the 16dp margin stays
            // outside the clipped, coloured area. Scroll comes last, so content scrolls inside the
            // rounded shape. The card wraps its content and starts scrolling once that content is
            // taller than the space available.
            Column(
                modifier = Modifier
                    .padding(16.dp)
                    .clip(shape = shapeLarge)
                    .background(color = color01)
                    .verticalScroll(rememberScrollState())
            ) {
                // The strip image is stretched to the card width, whatever size the drawable has.
                Image(
                    painter = painterResource(id = R.drawable.ic_div_horizontal),
                    contentDescription = "",
                    modifier = Modifier.fillMaxWidth()
                )

                // For example, isEditing = true shows title_succeeded_edit and false shows
                // text_succeeded_add; none of the other text changes between the two modes.
                Text(
                    text = stringResource(if (isEditing) R.string.title_succeeded_edit else R.string.text_succeeded_add),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp, vertical = 16.dp),
                    style = heading1Style
                )
                Text(
                    text = stringResource(R.string.biref_explanation_of_success),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 16.dp, end = 16.dp),
                    style = caption1Style.copy(color = color34)
                )
                Spacer(modifier = Modifier.height(32.dp))
                // The icon keeps its own size, and the text column takes the rest of the row
                // width, so fillMaxWidth on the texts below fills only what is left after the
                // icon.
                Row(
                    modifier = Modifier.padding(bottom = 16.dp, start = 16.dp, end = 16.dp)
                ) {
                    Image(
                        painter = painterResource(id = R.drawable.ic_event_icon),
                        contentDescription = ""
                    )
                    Column {
                        Text(
                            text = stringResource(R.string.title_update_successed_event_notification),
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(start = 16.dp, end = 16.dp),
                            style = body2Style.copy(color = color21)
                        )
                        Spacer(modifier = Modifier.height(4.dp))
                        Text(
                            text = stringResource(R.string.biref_explanation_update_successed_event_notification),
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(start = 16.dp, end = 16.dp),
                            style = caption2Style.copy(color = color34)
                        )
                    }
                }
                // Uses the same icon-plus-two-texts layout as the row above, with a different icon
                // and different strings.
                Row(
                    modifier = Modifier.padding(bottom = 16.dp, start = 16.dp, end = 16.dp)
                ) {
                    Image(
                        painter = painterResource(id = R.drawable.ic_android_mobile_notification),
                        contentDescription = ""
                    )
                    Column {
                        Text(
                            text = stringResource(R.string.title_mobile_notification_failed),
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(start = 16.dp, end = 16.dp),
                            style = body2Style.copy(color = color21)
                        )
                        Spacer(modifier = Modifier.height(4.dp))
                        Text(
                            text = stringResource(R.string.biref_explanation_mobile_notification_failed),
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(start = 16.dp, end = 16.dp),
                            style = caption2Style.copy(color = color34)
                        )
                    }
                }
                // The padding is applied after fillMaxWidth, so the button spans the card width
                // minus 16dp on each side and sits 24dp below the last row.
                Button(
                    onClick = onClickClose,
                    shape = shapeMedium,
                    colors = ButtonDefaults.buttonColors(containerColor = color23),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 24.dp, start = 16.dp, end = 16.dp),
                    content = {
                        Text(text = stringResource(id = R.string.text_close))
                    }
                )
                Spacer(modifier = Modifier.height(8.dp))
                // Here the padding comes before fillMaxWidth, which still gives the same visible
                // width as the close button above. The height is fixed at 48dp, and the container
                // colour matches the card's color01 background.
                Button(
                    onClick = onClickAddNext,
                    shape = shapeMedium,
                    colors = ButtonDefaults.buttonColors(containerColor = color01),
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .fillMaxWidth()
                        .height(48.dp),
                    content = {
                        Text(text = stringResource(id = R.string.text_add_next))
                    }
                )
                Spacer(modifier = Modifier.height(24.dp))
                // A 1dp line, inset 16dp on both sides, separates the buttons from the footer note
                // below it.
                Divider(
                    modifier = Modifier
                        .padding(start = 16.dp, end = 16.dp),
                    thickness = 1.dp,
                    color = color05
                )
                // The footer pairs an icon with a note. The note's 8dp start padding is narrower
                // than the 16dp used in the rows above.
                Row(
                    modifier = Modifier.padding(16.dp)
                ) {
                    Image(
                        painter = painterResource(id = R.drawable.ic_failed_notification),
                        contentDescription = ""
                    )
                    Text(
                        text = stringResource(R.string.text_failed_notification),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 8.dp),
                        style = caption2Style.copy(color = color07)
                    )
                }
            }
        }
    }
}

/**
 * The preview passes no-op callbacks and isEditing = true, so it renders only the edit heading.
 */
@Preview
@Composable
fun AddOrEditPrimarySchoolEventSuccessViewPreview() {
    AddOrEditPrimarySchoolEventSuccessView(
        onClickClose = {},
        onClickAddNext = {},
        isEditing = true
    )
}

/**
 * This object shares its name with the composable function above. A call with parentheses resolves
 * to the function, while member access such as
 * AddOrEditPrimarySchoolEventSuccessView.weightedTextLambda reaches this object.
 */
object AddOrEditPrimarySchoolEventSuccessView {

    /**
     * weight(1.0f) lets this text take whatever row width the unweighted siblings leave. The text
     * is centred horizontally within that space and vertically within the row, so it can only be
     * invoked inside a Row.
     */
    val weightedTextLambda: @Composable RowScope.() -> Unit = {
        Text(
            modifier = Modifier.weight(1.0f)
                .align(Alignment.CenterVertically),
            text = stringResource(R.string.add_or_edit_parents_event_success_info_text),
            style = body1Style.copy(color = color21),
            textAlign = TextAlign.Center,
        )
    }

    /**
     * This text has no weight, so it takes only its own measured width plus 8dp padding on every
     * side. Its colour is color01, the same colour the screen above uses for its card background.
     */
    val paddedTextLambda: @Composable RowScope.() -> Unit = {
        Text(
            modifier = Modifier.padding(8.dp),
            text = stringResource(R.string.check_school_events_text),
            style = body1Style.copy(color = color01),
        )
    }

}
