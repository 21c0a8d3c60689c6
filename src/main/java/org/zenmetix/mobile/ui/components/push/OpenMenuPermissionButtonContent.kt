/*
 * Supplies a RowScope label lambda showing the push_open_menu_button string, in the same form as
 * the other push button labels.
 */
package org.zenmetix.mobile.ui.components.push

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import org.zenmetix.mobile.R
import org.zenmetix.mobile.ui.common.body1Style
import org.zenmetix.mobile.ui.theme.color01

public val openMenuPermissionButtonContent: @Composable RowScope.() -> kotlin.Unit = @Composable {
    // Unlike the other labels, it centres its text. This only has an effect when the string wraps
    // onto several lines, because the Text otherwise sizes to its content.
    Text(text = stringResource(R.string.push_open_menu_button), modifier = Modifier.padding(4.dp), style = body1Style.copy(color = color01), textAlign = TextAlign.Center)
}
