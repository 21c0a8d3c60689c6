/*
 * Shows a modal bottom sheet that offers to move on to declarations or to decline.
 * DeclarationsBottomSheet owns the sheet state and a coroutine scope, and wraps
 * DeclarationsBottomSheetContent. The content only lays out an image, two texts, a button and a
 * text link, and passes clicks upward. Every exit first animates the sheet hidden and then calls
 * the caller's onMove or onCancel. The exits are a dismiss, the button and the text link. So the
 * caller hears the result only after the sheet has left the screen.
 */
package org.zenmetix.mobile.ui.components.main.content.home.menu.declarations

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import androidx.compose.foundation.layout.RowScope

import org.zenmetix.mobile.R
import org.zenmetix.mobile.ui.common.body1Style
import org.zenmetix.mobile.ui.theme.color01
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import kotlinx.coroutines.launch
import org.zenmetix.mobile.ui.common.caption1Style
import org.zenmetix.mobile.ui.common.extensions.clickableNoIndication
import org.zenmetix.mobile.ui.common.interactive1Style
import org.zenmetix.mobile.ui.theme.color02
import org.zenmetix.mobile.ui.theme.color16
import org.zenmetix.mobile.ui.theme.color21
import org.zenmetix.mobile.ui.theme.color23
import org.zenmetix.mobile.ui.theme.color33
import org.zenmetix.mobile.ui.theme.color34
import org.zenmetix.mobile.ui.theme.shapeMedium
import org.zenmetix.mobile.ui.theme.shapeTopRounded

/**
 * Kept as a value so callers can pass it wherever a Button's RowScope content is expected; it shows only
 * the description text.
 */
val declarationsBottomSheetLambda: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.text_declarations_description),
        modifier = Modifier.padding(8.dp),
        style = body1Style.copy(color = color01)
    )
}

@Composable
@OptIn(ExperimentalMaterial3Api::class)
fun DeclarationsBottomSheet(
    onMove: () -> Unit,
    onCancel: () -> Unit
) {
    // skipPartiallyExpanded = true makes the sheet open straight to full height, with no
    // half-height stop. The state is remembered, so it survives recomposition.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val scope = rememberCoroutineScope()
    // Any dismiss request counts as a cancel and ends in onCancel, the same as the decline text.
    ModalBottomSheet(
        onDismissRequest = {
            scope.launch {
                // hide() suspends until the hide animation ends, so onCancel runs only after that.
                sheetState.hide()
                onCancel()
            }
        },
        sheetState = sheetState,
        shape = shapeTopRounded,
        containerColor = color01,
        scrimColor = color33,
    ) {
        // Both choices go through the same hide-then-callback path as a dismiss. So the caller's
        // callbacks run inside a coroutine on this composition's scope, not straight from the
        // click.
        DeclarationsBottomSheetContent(
            onMoveOnClick = {
                scope.launch {
                    sheetState.hide()
                    onMove()
                }
            },
            onCancelClick = {
                scope.launch {
                    sheetState.hide()
                    onCancel()
                }
            }
        )
    }
}

/**
 * Holds no state: it draws the layout and passes clicks on unchanged. This lets the preview below
 * render it without a sheet.
 */
@Composable
fun DeclarationsBottomSheetContent(
    onMoveOnClick: () -> Unit,
    onCancelClick: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(color01, RectangleShape)
            .padding(horizontal = 16.dp, vertical = 32.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(
            painter = painterResource(R.drawable.bottom_sheet_popup),
            contentDescription = "",
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp),
        )
        Spacer(modifier = Modifier.height(32.dp))
        // The title and the body share one centered caption style. The body's top padding and the
        // spacer above the button set the gaps between them.
        Text(
            text = stringResource(R.string.declaration_move_info_Title),
            modifier = Modifier.fillMaxWidth(),
            style = caption1Style.copy(color = color34, textAlign = TextAlign.Center),
        )
        Text(
            text = stringResource(R.string.declaration_move_info_Body),
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp),
            style = caption1Style.copy(color = color34, textAlign = TextAlign.Center),
        )
        Spacer(modifier = Modifier.height(16.dp))
        // Only this button leads to onMove. Its vertical padding is applied outside the button, so
        // it adds space above and below the button rather than enlarging it.
        Button(
            onClick = onMoveOnClick,
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 16.dp),
            shape = shapeMedium,
            colors = ButtonDefaults.buttonColors(
                containerColor = color23,
                disabledContainerColor = color16,
            ),
        ) {
            Text(
                text = stringResource(R.string.declarations_move_button_text),
                style = interactive1Style.copy(color = color02)
            )
        }
        // The decline choice is plain text made clickable. The top padding comes before
        // clickableNoIndication, so it lies outside the touch area. The bottom padding comes
        // after, so it counts as part of the touch area.
        Text(
            text = AnnotatedString(stringResource(R.string.action_NoThanks)),
            modifier = Modifier
                .padding(top = 8.dp)
                .fillMaxWidth()
                .clickableNoIndication(onClick = { onCancelClick() })
                .padding(bottom = 16.dp),
            style = body1Style.copy(color = color21, textAlign = TextAlign.Center),
        )
    }
}

/**
 * Renders the content alone with empty callbacks, so the layout can be checked without opening a
 * sheet.
 */
@Preview(showBackground = true)
@Composable
private fun DeclarationsBottomSheetContentPreview() {
    DeclarationsBottomSheetContent(
        onMoveOnClick = {},
        onCancelClick = {},
    )
}
