package org.zenmetix.mobile.ui.components.main.content.home.menu.psychologist.bottomsheet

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

/**
 * This RowScope content slot shows the psychologist_schedule_visit_header string, padded 8 dp and
 * styled as body1Style recoloured to color01.
 */
val openConversationButtonContent: @Composable RowScope.() -> Unit = {
    Text(
        stringResource(R.string.psychologist_schedule_visit_header),
        modifier = Modifier.padding(8.dp),
        style = body1Style.copy(color = color01),
    )
}
