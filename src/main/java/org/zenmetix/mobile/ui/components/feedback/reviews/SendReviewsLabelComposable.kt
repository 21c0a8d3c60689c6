/*
 * Shows the localized send_feedback_you_can_send_your_thoughts string as one start-aligned Text in
 * caption2 style, recoloured to color07.
 */
package org.zenmetix.mobile.ui.components.feedback.reviews

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import org.zenmetix.mobile.R
import org.zenmetix.mobile.ui.common.caption2Style
import org.zenmetix.mobile.ui.theme.color07

object SendReviewsLabelComposable {
    @Composable
    operator fun invoke() {
        Text(
            text = stringResource(id = R.string.send_feedback_you_can_send_your_thoughts),
            modifier = Modifier.fillMaxSize(),
            textAlign = TextAlign.Start,
            style = caption2Style.copy(color = color07),
        )
    }
}
