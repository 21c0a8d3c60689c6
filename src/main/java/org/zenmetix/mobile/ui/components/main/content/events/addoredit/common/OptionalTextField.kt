/*
 * Draws a string resource as caption2Style text in color07, the same look as InputLabelText, with
 * 16dp of padding on each horizontal side.
 */
package org.zenmetix.mobile.ui.components.main.content.events.addoredit.common

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import org.zenmetix.mobile.R
import org.zenmetix.mobile.ui.common.caption2Style
import org.zenmetix.mobile.ui.theme.color07

/**
 * This Text can be displayed inside a [FieldWithTitle]. It marks the field as optional.
 */
@Composable
fun OptionalTextField() {
    // FieldWithTitle places this after a weighted Spacer, so it sits at the trailing end of the
    // title row.
    Text(
        text = stringResource(R.string.event_form_field_grading_categories_color_optional),
        modifier = Modifier.padding(horizontal = 16.dp),
        style = caption2Style.copy(
            color = color07
        )
    )
}
