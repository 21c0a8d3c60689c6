/*
 * Keeps two composable lambdas as properties of a single object, so each one is created once and
 * can be passed as slot content. The first is a full-width title, and the second is a button label
 * with a RowScope receiver. Both read their strings from resources when they are composed.
 */
package org.zenmetix.mobile.ui.components.main.content.profile.publicprofile.reporting.reportingview

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import org.zenmetix.mobile.R
import org.zenmetix.mobile.ui.common.body1Style
import org.zenmetix.mobile.ui.common.caption2Style
import org.zenmetix.mobile.ui.theme.color01
import org.zenmetix.mobile.ui.theme.color07

@Suppress("unused")
object ComposableSingletons {
    /**
     * The title fills the width and uses caption2Style recoloured to color07.
     */
    val titleText: @Composable () -> Unit = {
        Text(
            text = stringResource(id = R.string.report_profile_title),
            modifier = Modifier.fillMaxWidth(),
            style = caption2Style.copy(
                color = color07
            )
        )
    }

    /**
     * Because of the RowScope receiver, this can be passed directly as a Button's content lambda.
     * The label gets 8dp of padding on every side and color01 text.
     */
    val buttonText: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(id = R.string.reporting_profile_other),
            modifier = Modifier
                .padding(8.dp),
            style = body1Style.copy(
                color = color01
            )
        )
    }
}
