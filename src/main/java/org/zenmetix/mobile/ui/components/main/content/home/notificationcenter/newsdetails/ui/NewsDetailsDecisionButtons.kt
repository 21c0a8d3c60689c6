package org.zenmetix.mobile.ui.components.main.content.home.notificationcenter.newsdetails.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.zenmetix.mobile.R
import org.zenmetix.mobile.ui.common.body1Style
import org.zenmetix.mobile.ui.theme.color01
import org.zenmetix.mobile.ui.theme.color15

/**
 * Label content for the two decision buttons. Each is typed as a RowScope lambda so it can be
 * passed straight to a Material button's content slot.
 */
object NewsDetailsDecisionButtons {

    /**
     * Decline option. Its text uses color01, while the consent option uses color15.
     */
    val firstButton: @Composable RowScope.() -> Unit = {
        val title = stringResource(R.string.decline)
        Text(
            text = title,
            style = body1Style.copy(color = color01)
        )
    }

    val secondButton: @Composable RowScope.() -> Unit = {
        val title = stringResource(R.string.i_consent)
        Text(
            text = title,
            style = body1Style.copy(color = color15)
        )
    }
}
