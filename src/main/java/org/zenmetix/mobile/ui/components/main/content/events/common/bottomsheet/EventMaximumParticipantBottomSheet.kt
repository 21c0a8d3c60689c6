package org.zenmetix.mobile.ui.components.main.content.events.common.bottomsheet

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

// Button content of the "maximum participants" bottom sheet
internal val EventMaximumParticipantLabel: @Composable RowScope.() -> Unit = {
    Text(
        modifier = Modifier.padding(8.dp),
        text = stringResource(id = R.string.components_events_commonBottomSheet_EventMaximumParticipant_label),
        style = body1Style.copy(color = color01)
    )
}
