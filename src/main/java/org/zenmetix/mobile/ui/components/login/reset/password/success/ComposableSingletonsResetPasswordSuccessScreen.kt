/*
 * Provides the Row-scoped content for a button on the reset-password success screen. It is a
 * single text label in caption1Style recoloured to color01, with 8 dp padding on every side.
 */
package org.zenmetix.mobile.ui.components.login.reset.password.success

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import org.zenmetix.mobile.R
import org.zenmetix.mobile.ui.common.caption1Style
import org.zenmetix.mobile.ui.theme.color01

/**
 * Unlike buttonContent on the form screen, this label has no trailing icon and stays visible to
 * accessibility services.
 */
internal val textContent:  @Composable RowScope.() -> Unit = @Composable {
    Text(
        text = stringResource(id = R.string.fragment_reset_button_go_to_signin),
        style = caption1Style.copy(
            color = color01
        ),
        modifier = Modifier.padding(8.dp)
    )
}
