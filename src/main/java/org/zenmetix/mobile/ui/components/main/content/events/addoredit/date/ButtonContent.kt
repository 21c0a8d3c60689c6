/*
 * Supplies a save button's label: the save string in body1 style and color01, padded 8dp. The
 * RowScope receiver means it can only be called inside a row scope, such as a Material button's
 * content lambda.
 */
package org.zenmetix.mobile.ui.components.main.content.events.addoredit.date

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import org.zenmetix.mobile.R
import org.zenmetix.mobile.ui.common.body1Style
import org.zenmetix.mobile.ui.theme.color01

@Composable
fun RowScope.ButtonContent() {
    Text(
        text = stringResource(id = R.string.save),
        modifier = Modifier.padding(8.dp),
        style = body1Style.copy(color = color01),
    )
}
