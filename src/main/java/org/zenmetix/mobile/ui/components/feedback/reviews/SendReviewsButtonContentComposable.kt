/*
 * Draws the send button's label inside a Row as one padded Text with the localized sent string, in
 * body1 style recoloured to color01.
 */
package org.zenmetix.mobile.ui.components.feedback.reviews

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

object SendReviewsButtonContentComposable {
    @Composable
    operator fun RowScope.invoke() {
        Text(
            text = stringResource(id = R.string.common_buttons_sent),
            modifier = Modifier.padding(8.dp),
            style = body1Style.copy(color = color01),
        )
    }
}
