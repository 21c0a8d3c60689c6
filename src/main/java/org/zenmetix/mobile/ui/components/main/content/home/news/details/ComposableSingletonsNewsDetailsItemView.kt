package org.zenmetix.mobile.ui.components.main.content.home.news.details

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import org.zenmetix.mobile.ui.common.body1Style
import org.zenmetix.mobile.ui.theme.color01

// Label shown inside the button of the news details item
internal val buttonContent: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(2131953026),
        modifier = Modifier.padding(8.dp),
        style = body1Style.copy(color = color01)
    )
}
