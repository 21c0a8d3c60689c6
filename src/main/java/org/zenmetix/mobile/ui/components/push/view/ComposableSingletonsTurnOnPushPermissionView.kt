package org.zenmetix.mobile.ui.components.push.view

import L.A0_2
import a.a_2
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import app.ui.a4_2
import f1.z_2
import l1.i_2
import org.zenmetix.mobile.R
import org.zenmetix.mobile.ui.theme.color01
import org.zenmetix.mobile.ui.theme.color21
import org.zenmetix.mobile.ui.theme.fontFamily
import t0.b_2
import t0.n_2

/**
 * Label content: the turn-on string with 8.dp padding, size 16, bold, color01 and the theme font
 * family. As a top-level val it is built once and shared by every caller.
 */
val turnOnPushPermissionButtonContent: @Composable A0_2.() -> Unit = {
    a4_2.b(
        text = M6.b_2.c0(R.string.turn_on_push_permission_button_label),
        modifier = n_2.padding(8.dp),
        color = org.zenmetix.mobile.ui.theme.color01,
        fontSize = a_2.w(16),
        fontWeight = z_2.B,
        fontFamily = fontFamily
    )
}

/**
 * Despite the name, this holds the body text. It fills the full width, and its 24 line height is
 * 1.5 times the 16 font size.
 */
val pushPermissionBodyButtonContent: @Composable A0_2.() -> Unit = {
    a4_2.b(
        text = M6.b_2.c0(R.string.onboarding_to_push_permission_body),
        modifier = n_2.fillMaxWidth(1f).a(b_2.D),
        color = org.zenmetix.mobile.ui.theme.color21,
        fontSize = a_2.w(16),
        fontWeight = z_2.B,
        fontFamily = fontFamily,
        textAlign = i_2(3),
        lineHeight = a_2.w(24)
    )
}
