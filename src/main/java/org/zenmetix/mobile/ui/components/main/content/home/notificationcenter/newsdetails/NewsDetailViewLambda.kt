package org.zenmetix.mobile.ui.components.main.content.home.notificationcenter.newsdetails

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import org.zenmetix.mobile.R
import org.zenmetix.mobile.ui.common.body1Style
import org.zenmetix.mobile.ui.theme.color01
import androidx.compose.ui.res.stringResource as translatedString

/**
 * Row content that shows the translationKey_eventmore label with 8dp padding, using body1Style
 * tinted with color01.
 */
private val newsDetailViewLambda: @Composable RowScope.() -> Unit = {
    Text(
        text = translatedString(R.string.translationKey_eventmore),
        modifier = Modifier.padding(8.dp),
        style = body1Style.copy(color = color01),
    )
}
