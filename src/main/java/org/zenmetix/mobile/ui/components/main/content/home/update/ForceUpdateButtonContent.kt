/*
 * Supplies the label for a forced-update button: the general update string with 8 dp padding, in
 * body1Style recoloured to color01.
 */
package org.zenmetix.mobile.ui.components.main.content.home.update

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
 * The RowScope receiver lets this lambda be passed as a Row-based button's content slot, and the
 * string resource is resolved on each composition.
 */
val forceUpdateButtonContent: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(id = R.string.general_update),
        modifier = Modifier.padding(8.dp),
        style = body1Style.copy(color = color01)
    )
}
