/*
 * Defines button content for showing filter results: the showResult string with 8dp padding, in
 * body1Style colored color01.
 */
package org.zenmetix.mobile.ui.components.main.content.events.filter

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
 * The RowScope receiver matches the content slot type of Material buttons. Because the lambda is
 * composable, stringResource can be called inside it.
 */
private val buttonLambda: @Composable RowScope.() -> Unit =  {
    Text(
        text = stringResource(R.string.showResult),
        modifier = Modifier.padding(8.dp),
        style = body1Style.copy(
            color = color01
        )
    )
}
