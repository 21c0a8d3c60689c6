/*
 * Holds prebuilt composable lambdas for a verification view as fields of a singleton object, so
 * each lambda is created once and the same instance is passed wherever the view needs a slot. The
 * column slots either render VerificationMessageTemplate or hand one string resource to
 * BasicContentDescription. The two row slots render button text in body1Style with color21 and
 * differ only in layout: one adds vertical padding, the other fills the row and centers its text.
 */
package org.zenmetix.mobile.ui.components.verification

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import org.zenmetix.mobile.ui.common.body1Style
import org.zenmetix.mobile.ui.theme.color21

object KRKVerificationViewSingletons {
    val contentItem: @Composable ColumnScope.() -> Unit = {
        VerificationMessageTemplate()
    }

    val firstDescriptionItem: @Composable ColumnScope.() -> Unit = {
        BasicContentDescription(stringResource(2131952852))
    }

    val secondDescriptionItem: @Composable ColumnScope.() -> Unit = {
        BasicContentDescription(stringResource(2131952847))
    }

    val thirdDescriptionItem: @Composable ColumnScope.() -> Unit = {
        BasicContentDescription(stringResource(2131952844))
    }

    /**
     * The 4.dp vertical padding adds height around the label inside the row but leaves its width
     * and horizontal position to the row.
     */
    val paddedButtonLabel: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(2131953533),
            modifier = Modifier.padding(vertical = 4.dp),
            style = body1Style.copy(color = color21)
        )
    }

    /**
     * fillMaxWidth(1.0f) stretches the Text across the whole row, which is what lets
     * TextAlign.Center center the words in the row rather than in the text's own width; align
     * centers it vertically.
     */
    val fillWidthButtonLabel: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(2131952893),
            modifier = Modifier.fillMaxWidth(1.0f).align(Alignment.CenterVertically),
            style = body1Style.copy(color = color21, textAlign = TextAlign.Center)
        )
    }
}
