package org.zenmetix.mobile.ui.components.main.content.map.community.filter.chooseparticipant

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import org.zenmetix.mobile.ui.common.body1Style
import org.zenmetix.mobile.ui.theme.color01

// Button label content
internal val composableLambda: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(2131953332),
        modifier = Modifier.padding(8.dp),
        style = body1Style.copy(color = color01)
    )
}
