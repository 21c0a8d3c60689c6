/*
 * Defines a save button's label as a private composable lambda. Its RowScope receiver matches the
 * content slot of a Material button. It shows the save string, centered, in body1Style with
 * color01.
 */
package org.zenmetix.mobile.ui.components.main.content.map.noaddress

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import org.zenmetix.mobile.R
import org.zenmetix.mobile.ui.common.body1Style
import org.zenmetix.mobile.ui.theme.color01

/**
 * fillMaxWidth widens the Text to the row's width, so TextAlign.Center centers the label across
 * the whole button. The 8dp top and bottom padding sets the button's height around the text.
 */
private val buttonLambda: (@Composable RowScope.() -> Unit) =  {
    Text(
        text = stringResource(R.string.generic_save_value),
        modifier = Modifier.fillMaxWidth().padding(top = 8.dp, bottom = 8.dp),
        textAlign = TextAlign.Center,
        style = body1Style.copy(color = color01),
    )
}
