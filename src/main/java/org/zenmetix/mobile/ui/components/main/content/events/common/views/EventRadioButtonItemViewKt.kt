/*
 * Two stateless Compose rows, each showing a title over a content line with a radio button to the
 * right. The caller owns the selection: `checked` goes straight into the button's `selected`, and
 * `onSelectedClick` only runs when the button itself is tapped, not the texts. The button changes
 * state only when the caller recomposes with a new `checked`. A preview renders the filter
 * variant.
 */
package org.zenmetix.mobile.ui.components.main.content.events.common.views

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import org.zenmetix.mobile.ui.common.body2Style
import org.zenmetix.mobile.ui.common.caption2Style
import org.zenmetix.mobile.ui.theme.color07
import org.zenmetix.mobile.ui.theme.color21
import org.zenmetix.mobile.ui.theme.color28
import org.zenmetix.mobile.ui.theme.color34

@Composable
fun EventRadioButtonItemView(
    title: String,
    content: String,
    checked: Boolean,
    onSelectedClick: () -> Unit
) {
    Row(
        modifier = Modifier
            .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Weight 1f gives the text column all the width left over after the radio button. Long
        // text therefore wraps inside the column instead of pushing the button out of the row.
        // `fillMaxWidth` on each Text then fills only that column.
        Column(modifier = Modifier.weight(weight = 1f)) {
            Text(
                text = title,
                modifier = Modifier.fillMaxWidth(),
                style = body2Style.copy(color = color21)
            )
            Text(
                text = content,
                modifier = Modifier.fillMaxWidth(),
                style = caption2Style.copy(color = color34)
            )
        }
        // Only the selected, unselected and disabled-selected colors are overridden here. The
        // button is left enabled, so the disabled color shows only if that changes.
        RadioButton(
            selected = checked,
            onClick = onSelectedClick,
            colors = RadioButtonDefaults.colors(
                selectedColor = color28,
                unselectedColor = color07,
                disabledSelectedColor = color07
            )
        )
    }
}

/**
 * Same layout as EventRadioButtonItemView, except for a 2 dp gap between the lines, content drawn
 * in color07 rather than color34, a 16 dp gap before the button, and a button set to 24 dp.
 */
@Composable
fun EventRadioButtonFilterItemView(
    title: String,
    content: String,
    checked: Boolean,
    onSelectedClick: () -> Unit
) {
    Row(
        modifier = Modifier
            .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(modifier = Modifier.weight(weight = 1f)) {
            Text(
                text = title,
                modifier = Modifier.fillMaxWidth(),
                style = body2Style.copy(color = color21)
            )
            Spacer(modifier = Modifier.height(height = 2.dp))
            Text(
                text = content,
                modifier = Modifier.fillMaxWidth(),
                style = caption2Style.copy(color = color07)
            )
        }
        // If the button measures 24 dp, a 360 dp row leaves 360 − 32 padding − 16 spacer − 24 =
        // 288 dp for the text column.
        Spacer(modifier = Modifier.width(width = 16.dp))
        RadioButton(
            selected = checked,
            onClick = onSelectedClick,
            modifier = Modifier.size(size = 24.dp),
            colors = RadioButtonDefaults.colors(
                selectedColor = color28,
                unselectedColor = color07,
                disabledSelectedColor = color07,
                disabledUnselectedColor = color07
            )
        )
    }
}

@Preview
@Composable
private fun EventRadioButtonFilterItemViewPreview() {
    // Renders with `checked` true and a no-op click, so the preview shows the selected color.
    EventRadioButtonFilterItemView(
        "Przykładowa Organizacja",
        "Wydarzenia organizowane przez nasz zespół. sdfsh",
        true,
        {}
    )
}
