/*
 * Holds a composable RowScope content lambda that shows the go_to_events string with 8 dp padding,
 * in body1Style tinted with color01.
 */
package org.zenmetix.mobile.ui.components.main.content.events.periodic.success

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

internal object ComposableSingletons {
    /**
     * As a val in an object, the same lambda instance is returned on every access.
     */
    val lambda: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.go_to_events),
            modifier = Modifier.padding(8.dp),
            style = body1Style.copy(color = color01)
        )
    }
}
