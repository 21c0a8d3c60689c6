/*
 * Defines the label for a permission-request button as a RowScope content lambda, so it can be
 * passed directly as a Material3 Button's content.
 */
package org.zenmetix.mobile.ui.components.push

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

public val askPermissionButtonContent: @Composable RowScope.() -> kotlin.Unit = @Composable {
    // Its 8dp padding is twice the 4dp used by the other push button labels.
    Text(text = stringResource(R.string.push_permission_ask_button), modifier = Modifier.padding(8.dp), style = body1Style.copy(color = color01))
}
