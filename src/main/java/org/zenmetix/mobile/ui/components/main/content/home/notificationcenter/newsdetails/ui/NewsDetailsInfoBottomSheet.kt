package org.zenmetix.mobile.ui.components.main.content.home.notificationcenter.newsdetails.ui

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

object NewsDetailsInfoBottomSheet {

    /**
     * Held as a val on an object, so every caller shares one lambda. The RowScope receiver means
     * it can only be placed in a Row-scoped slot.
     */
    val contentLambda: @Composable RowScope.() -> Unit = {
        val title = stringResource(R.string.message_will_be_electronically_signed_by_admin_details)
        Text(
            text = title,
            modifier = Modifier.padding(8.dp),
            style = body1Style.copy(color = color01)
        )
    }

}
