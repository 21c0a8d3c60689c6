/*
 * Provides the button label shown for a calendar permission error, written as a row-scoped
 * composable lambda that fits a button's content slot.
 */
package org.zenmetix.mobile.ui.components.main.content.events.googlecalendar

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

/**
 * The only difference from the other label lambdas is the string resource. The style, color01
 * colour and 8dp padding are the same.
 */
val errorPermissionButtonLambda: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(id = R.string.ADD_TO_CALENDAR_BUTTON_ERROR_PERMISSION),
        modifier = Modifier.padding(8.dp),
        style = body1Style.copy(color = color01)
    )
}
