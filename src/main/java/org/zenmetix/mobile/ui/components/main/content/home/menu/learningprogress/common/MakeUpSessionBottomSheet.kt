/*
 * Shows a modal bottom sheet with a title, several caption paragraphs (one picked by the completed
 * flag), a footer paragraph with one phrase in bold, and a full-width button.
 * MakeUpSessionBottomSheet holds the sheet state and a coroutine scope, and wraps
 * MakeUpSessionBottomSheetContent, which the preview also draws without a sheet. Both ways of
 * closing end in the caller's onHideBottomSheet. Swiping or tapping the scrim animates the sheet
 * hidden first, while the button calls the callback directly.
 */
package org.zenmetix.mobile.ui.components.main.content.home.menu.learningprogress.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import org.zenmetix.mobile.R
import org.zenmetix.mobile.ui.common.caption1Style
import org.zenmetix.mobile.ui.common.heading2Style
import org.zenmetix.mobile.ui.theme.color01
import org.zenmetix.mobile.ui.theme.color23
import org.zenmetix.mobile.ui.theme.color32
import org.zenmetix.mobile.ui.theme.color33
import org.zenmetix.mobile.ui.theme.color34
import org.zenmetix.mobile.ui.theme.shapeMedium
import org.zenmetix.mobile.ui.theme.shapeTopRounded

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MakeUpSessionBottomSheet(
    completed: Boolean,
    onHideBottomSheet: () -> Unit
) {
    // skipPartiallyExpanded = true opens the sheet straight to full height, so hide() goes from
    // expanded to hidden with no half-open stop.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // hide() is a suspend function and onDismissRequest is a plain lambda, so this scope, tied to
    // the composition, is what can run it.
    val scope = rememberCoroutineScope()
    ModalBottomSheet(
        onDismissRequest = {
            scope.launch {
                sheetState.hide()
                // Runs only after hide() returns, so the caller hears of the dismissal once the
                // animation ends; if the scope is cancelled first, hide() throws and this line is
                // not reached.
                onHideBottomSheet()
            }
        },
        sheetState = sheetState,
        shape = shapeTopRounded,
        containerColor = color01,
        scrimColor = color33
    ) {
        // The same callback goes down unchanged, so the button inside bypasses the animated hide
        // above.
        MakeUpSessionBottomSheetContent(completed, onHideBottomSheet)
    }
}

/**
 * Lays the texts and button out top to bottom; navigationBarsPadding keeps the button clear of the
 * system navigation bar.
 */
@Composable
fun MakeUpSessionBottomSheetContent(
    completed: Boolean,
    onHideBottomSheet: () -> Unit
) {
    Column(modifier = Modifier
        .navigationBarsPadding()
        .background(
            color = color01,
            shape = RectangleShape
        )) {
        Text(
            modifier = Modifier
                .padding(start = 16.dp, end = 16.dp, top = 32.dp)
                .fillMaxWidth(1f),
            text = stringResource(id = R.string.bottom_sheet_opportunity_title),
            style = heading2Style.copy(textAlign = TextAlign.Start)
        )
        Text(
            modifier = Modifier
                .padding(start = 16.dp, end = 16.dp, top = 10.dp)
                .fillMaxWidth(1f),
            text = stringResource(id = R.string.bottom_sheet_opportunity_description_1),
            style = caption1Style.copy(color = color34, textAlign = TextAlign.Start)
        )
        // The only input-dependent text: true gives the positive variant, false the negative one.
        val desc2 = if (completed) {
            stringResource(id = R.string.bottom_sheet_opportunity_description_2_positive)
        } else {
            stringResource(id = R.string.bottom_sheet_opportunity_description_2_negative)
        }
        Text(
            modifier = Modifier
                .padding(start = 16.dp, end = 16.dp, top = 10.dp)
                .fillMaxWidth(1f),
            text = desc2,
            style = caption1Style.copy(color = color34, textAlign = TextAlign.Start)
        )
        Text(
            modifier = Modifier
                .padding(start = 16.dp, end = 16.dp, top = 10.dp)
                .fillMaxWidth(1f),
            text = stringResource(id = R.string.bottom_sheet_opportunity_description_3),
            style = caption1Style.copy(color = color34, textAlign = TextAlign.Start)
        )
        // Gets its own modifier with a 16 dp top gap, against 10 dp for the captions above.
        MakeUpSessionFooterDescription(
            Modifier
                .padding(start = 16.dp, end = 16.dp, top = 16.dp)
                .fillMaxWidth(1f)
        )
        // Padding is applied after fillMaxWidth, so the 16 dp side insets shrink the button inside
        // the full width rather than widening it.
        Button(
            onClick = { onHideBottomSheet() },
            modifier = Modifier
                .fillMaxWidth(1f)
                .padding(start = 16.dp, end = 16.dp, bottom = 32.dp),
            shape = shapeMedium,
            colors = ButtonDefaults.buttonColors(containerColor = color23)
        ) {
            Icon(
                modifier = Modifier.padding(start = 16.dp, top = 16.dp, bottom = 16.dp),
                painter = painterResource(id = R.drawable.ic_chalkboard_teacher),
                contentDescription = null,
                tint = color34
            )
            Text(text = stringResource(id = R.string.bottom_sheet_opportunity_button))
            Icon(
                modifier = Modifier.padding(end = 16.dp, top = 16.dp, bottom = 16.dp),
                painter = painterResource(id = R.drawable.ic_arrow_right),
                contentDescription = null,
                tint = color32
            )
        }
    }
}

/**
 * Renders one caption whose text is the footer string with a fixed phrase set in bold.
 */
@Composable
fun MakeUpSessionFooterDescription(modifier: Modifier) {
    // Raw text comes from the current Context so it can be searched and sliced as a plain String
    // before styling.
    val theText = LocalContext.current.getString(R.string.bottom_sheet_opportunity_description_4)
    // Bolds the phrase within the description text.
    val beg = theText.indexOf("maksymalnie dwóch")
    // end is one past the phrase's last character, so substring(beg, end) is exactly the phrase;
    // for example beg = 10 and the 17-character phrase give end = 27.
    val end = beg + "maksymalnie dwóch".length
    // The three appends take the text before, the phrase, and the text after, so the result reads
    // the same as theText with only the first match bolded.
    val annotatedText = buildAnnotatedString {
        append(theText.substring(0, beg))
        withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) {
            append(theText.substring(beg, end))
        }
        append(theText.substring(end))
    }
    Text(
        modifier = modifier,
        text = annotatedText,
        style = caption1Style.copy(color = color34, textAlign = TextAlign.Start)
    )
}

/**
 * Passes completed = true, so only the positive second description appears in the preview.
 */
@Preview
@Composable
fun MakeUpSessionBottomSheetPrev() {
    MakeUpSessionBottomSheetContent(completed = true, onHideBottomSheet = {})
}
