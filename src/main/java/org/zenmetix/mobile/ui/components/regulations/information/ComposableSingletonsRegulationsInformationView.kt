/*
 * Provides one shared Row-scoped composable lambda that lays out a text label followed by an arrow
 * icon, for use as navigation button content.
 */
package org.zenmetix.mobile.ui.components.regulations.information

import androidx.compose.foundation.Image
import androidx.compose.ui.res.painterResource
import androidx.compose.foundation.layout.RowScope
import androidx.compose.ui.res.stringResource
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.compose.material3.Text
import org.zenmetix.mobile.R
import org.zenmetix.mobile.ui.common.body1Style
import org.zenmetix.mobile.ui.theme.color01
import androidx.compose.ui.Modifier

/**
 * The Row places Text and Image left to right in call order. The image's 8dp start padding adds to
 * the text's own 8dp end padding, leaving 16dp between the label and the arrow. The empty
 * contentDescription marks the arrow as decorative.
 */
val regulationsInformationButtonContent: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.regulations_information_navigation_button_label),
        modifier = Modifier.padding(8.dp),
        style = body1Style.copy(color = color01)
    )
    Image(
        painter = painterResource(R.drawable.ic_arrow_right),
        modifier = Modifier.padding(start = 8.dp),
        contentDescription = ""
    )
}
