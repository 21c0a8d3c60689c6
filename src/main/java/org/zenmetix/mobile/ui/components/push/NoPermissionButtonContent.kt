/*
 * Supplies the label for the no-permission dialog's button; NoPermissionDialog passes it as its
 * Button content.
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

public val noPermissionButtonContent: @Composable RowScope.() -> kotlin.Unit = @Composable {
    // The text uses color01, the same colour as the dialog's background, and sits on the button's
    // color23 container.
    Text(text = stringResource(R.string.no_permission_dialog_button), modifier = Modifier.padding(4.dp), style = body1Style.copy(color = color01))
}
