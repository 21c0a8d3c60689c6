/*
 * Draws a full-width 48 dp checkbox row with a label and sends each tap to one of two callbacks.
 * The Row itself is toggleable with the Checkbox role, so a tap anywhere on it reports a click but
 * stores nothing. The caller owns checked and must pass a new value for the box to change. The
 * label is bold when enabled is true, which the lowercase wrapper uses for header rows.
 */
package org.zenmetix.mobile.ui.common

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import org.zenmetix.mobile.ui.theme.color07
import org.zenmetix.mobile.ui.theme.color21
import org.zenmetix.mobile.ui.theme.color28

@Composable
fun CheckboxWithText(
    text: String,
    classId: Long = 0,
    checked: Boolean,
    enabled: Boolean = false,
    onIdClick: (Long) -> Unit = {},
    onPlainClick: () -> Unit = {}
) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .fillMaxWidth()
            .height(48.dp)
            .toggleable(
                value = checked,
                role = Role.Checkbox,
                onValueChange = {
                    // A non-zero id is reported through the id callback, otherwise the plain one is used
                    if (classId != 0L) {
                        onIdClick(classId);
                    } else {
                        // Example: classId 1 calls onIdClick(1), while classId 0 calls
                        // onPlainClick() and onIdClick is not called.
                        onPlainClick();
                    }
                }
            )
            .padding(vertical = 12.dp)
    ) {
        // onCheckedChange = null leaves the box display-only, so each tap is handled once, by the
        // row's toggleable.
        Checkbox(
            checked = checked,
            onCheckedChange = null,
            modifier = Modifier.size(24.dp),
            colors = CheckboxDefaults.colors(
                checkedColor = color28,
                uncheckedColor = color07
            ),
        )
        // enabled affects only the font weight here; the row stays clickable either way.
        Text(
            text = text,
            modifier = Modifier
                .padding(start = 8.dp),
            style = caption2Style.copy(
                color = color21,
                fontWeight = if (enabled) FontWeight.Bold else FontWeight.Normal
            )
        )
    }
}

@Composable
@Preview
private fun CheckboxWithTextPreview() {
    Column {
        // The two rows use the same label with opposite checked and enabled values, showing both
        // checkbox colors and both font weights.
        CheckboxWithText("Klasa 1", 1, true, true, onIdClick = {})
        CheckboxWithText("Klasa 1", 1, false, false, onIdClick = {})
    }
}

/**
 * A checkbox row of [CheckboxWithText] without a class id; a header row has its label in bold.
 * The class filter calls it by this name.
 */
@Composable
fun checkboxWithText(text: String, checked: Boolean, isHeader: Boolean = false, onClick: () -> Unit) {
    // Maps isHeader onto enabled for the bold label and leaves classId at 0, so onClick is reached
    // through onPlainClick.
    CheckboxWithText(text = text, checked = checked, enabled = isHeader, onPlainClick = onClick)
}
