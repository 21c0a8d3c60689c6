package org.zenmetix.mobile.ui.components.main.content.events.periodic.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import org.zenmetix.mobile.ui.common.body2Style
import org.zenmetix.mobile.ui.common.caption2Style
import org.zenmetix.mobile.ui.components.main.content.events.periodic.ui.model.EventDateState
import org.zenmetix.mobile.ui.theme.color03
import org.zenmetix.mobile.ui.theme.color07
import org.zenmetix.mobile.ui.theme.color21
import org.zenmetix.mobile.ui.theme.color27
import org.zenmetix.mobile.ui.theme.color28

/**
 * isDisabled locks the checkbox, so the caller can freeze every row at once.
 */
@Composable
internal fun DateItemSelectable(
    date: EventDateState.Selectable,
    isDisabled: Boolean,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) pushes the checkbox to the row's end.
        Column(
            modifier = Modifier.weight(1f),
        ) {
            Text(
                text = date.title,
                style = body2Style.copy(color = color21),
            )
            Text(
                text = date.subtitle,
                style = caption2Style.copy(color = color07),
            )
        }
        // The checked state comes only from date.isChecked. A tap just reports the new value
        // through onCheckChanged, and the box changes only once the caller passes an updated date.
        // A locked checked box is drawn in color03.
        Checkbox(
            checked = date.isChecked,
            onCheckedChange = date.onCheckChanged,
            modifier = Modifier.size(24.dp),
            enabled = !isDisabled,
            colors = CheckboxDefaults.colors(
                checkedColor = color28,
                uncheckedColor = color07,
                checkmarkColor = color27,
                disabledCheckedColor = color03,
            ),
        )
    }
}
