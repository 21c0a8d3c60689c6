/*
 * Keeps one composable content lambda, run in a RowScope, that shows a string resource as padded
 * text styled with body1Style in color01.
 */
package org.zenmetix.mobile.ui.components.main.content.map.community.preview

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

object ComposableSingletons {
    /**
     * Because it is a property of an object, this lambda is built once and every caller gets the
     * same instance.
     */
    val mapUserPreviewLambda: @Composable RowScope.() -> Unit = {
        val text = stringResource(R.string.remove_report)
        Text(text = text, style = body1Style.copy(color = color01), modifier = Modifier.padding(8.dp))
    }
}
