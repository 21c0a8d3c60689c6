/*
 * Shows a small caption giving a length against a limit, picking one of three texts; the colour is
 * color15 whenever length exceeds max, otherwise color07, whichever text is shown.
 */
package org.zenmetix.mobile.ui.common

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.zenmetix.mobile.R
import org.zenmetix.mobile.ui.theme.color07
import org.zenmetix.mobile.ui.theme.color15
import org.zenmetix.mobile.ui.theme.fontFamily

@Composable
fun HintTextField(
    length: Int,
    current: Int,
    max: Int = 2500,
    hint: String = stringResource(id = R.string.composable_hint_text_field_hint_text),
    modifier: Modifier = Modifier
        .padding(start = 16.dp, top = 2.dp, end = 16.dp, bottom = 8.dp)
) {
    // Branches are tested in order, so length below current wins even if length also exceeds max;
    // e.g. length 5, current 10 gives "5 - " plus the plural string for 10, and length 40, current
    // 0, max 30 gives "40 / 30 - " plus hint.
    val text = when {
        length < current -> "$length - ${pluralStringResource(id = R.plurals.composable_hint_text_field_hint_text_to_long, count = current, current)}"
        length > max -> "$length / $max - $hint"
        else -> "$length / $max"
    }

    Text(
        text = text,
        modifier = modifier
            .fillMaxWidth(),
        style = TextStyle(
            color = if (length > max) color15 else color07,
            fontSize = 12.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = fontFamily
        )
    )
}

@Preview
@Composable
fun DefaultPreview() {
    // Length 25 is neither below 10 nor above 30, so this shows "25 / 30" in color07.
    HintTextField(25, 10, 30)
}
