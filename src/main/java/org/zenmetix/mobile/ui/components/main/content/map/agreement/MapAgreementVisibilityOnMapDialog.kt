package org.zenmetix.mobile.ui.components.main.content.map.agreement

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import org.zenmetix.mobile.R
import org.zenmetix.mobile.ui.common.body1Style
import org.zenmetix.mobile.ui.theme.color01

/**
 * Confirm label for the dialog button row. It fills the row width and centres the text, so the
 * label sits centred across the whole button.
 */
internal val dialogButtonContent: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.alert_dialog_button_confirm),
        modifier = Modifier
            .fillMaxWidth(1f)
            .padding(top = 8.dp, bottom = 8.dp),
        style = body1Style.copy(color = color01),
        textAlign = TextAlign.Center,
    )
}
