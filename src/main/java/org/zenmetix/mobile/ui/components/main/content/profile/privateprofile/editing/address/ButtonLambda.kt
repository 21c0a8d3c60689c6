/*
 * Defines the content for a button row: one padded text label with the confirm string resource,
 * body style and theme color.
 */
package org.zenmetix.mobile.ui.components.main.content.profile.privateprofile.editing.address

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import org.zenmetix.mobile.R
import org.zenmetix.mobile.ui.common.body1Style
import org.zenmetix.mobile.ui.theme.color01

/**
 * As a RowScope extension, it fits a Material button's content slot directly.
 */
val buttonLambda: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.age_check_confirm),
        modifier = Modifier.padding(8.dp),
        style = body1Style.copy(color = color01)
    )
}
