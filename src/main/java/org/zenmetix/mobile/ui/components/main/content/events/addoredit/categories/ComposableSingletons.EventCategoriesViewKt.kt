package org.zenmetix.mobile.ui.components.main.content.events.addoredit.categories

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import org.zenmetix.mobile.ui.common.body1Style
import org.zenmetix.mobile.ui.theme.color01

// Lambda objects for function parameters
val buttonLabelContent: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(2131953336),
        modifier = Modifier.padding(8.dp),
        style = body1Style.copy(color = color01)
    )
}
