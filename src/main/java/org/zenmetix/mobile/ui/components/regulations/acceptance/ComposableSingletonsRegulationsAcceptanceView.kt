/*
 * Provides one shared Row-scoped composable lambda that renders a single padded text label, for
 * use as button content.
 */
package org.zenmetix.mobile.ui.components.regulations.acceptance

import androidx.compose.foundation.layout.RowScope
import androidx.compose.ui.res.stringResource
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.compose.material3.Text
import org.zenmetix.mobile.R
import org.zenmetix.mobile.ui.common.body1Style
import org.zenmetix.mobile.ui.theme.color01
import androidx.compose.ui.Modifier

/**
 * Copies body1Style and overrides only its color with color01, so every other text attribute
 * follows body1Style.
 */
val regulationsAcceptanceButtonContent: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.onboarding_to_welcome_button_label),
        modifier = Modifier.padding(8.dp),
        style = body1Style.copy(color = color01)
    )
}
