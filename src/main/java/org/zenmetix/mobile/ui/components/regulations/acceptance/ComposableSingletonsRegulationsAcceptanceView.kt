package org.zenmetix.mobile.ui.components.regulations.acceptance

import L.A0_2
import M6.b_2
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import app.ui.a4_2
import org.zenmetix.mobile.R
import org.zenmetix.mobile.ui.common.body1Style
import org.zenmetix.mobile.ui.theme.color01
import t0.n_2

/**
 * Styled from body1Style with only the color changed to color01; copy leaves the shared body1Style
 * unchanged.
 */
val regulationsAcceptanceButtonContent: @Composable A0_2.() -> Unit = {
    a4_2.b(
        text = b_2.c0(R.string.onboarding_to_welcome_button_label),
        modifier = n_2.padding(8.dp),
        style = body1Style.copy(color = color01)
    )
}
