package org.zenmetix.mobile.ui.components.main.content.map.agreement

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
 * Bottom sheet button label, passed as a RowScope slot so the button places it inside its own row.
 */
internal val bottomSheetButtonContent: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.show_my_location_in_map_dialog_button),
        modifier = Modifier.padding(8.dp),
        style = body1Style.copy(color = color01),
    )
}
