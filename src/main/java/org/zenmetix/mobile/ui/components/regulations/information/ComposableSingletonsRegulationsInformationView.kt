package org.zenmetix.mobile.ui.components.regulations.information

import K5.a_2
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
 * The label is followed by the right-arrow drawable, spaced 8.dp by the icon's start padding. Its
 * contentDescription is an empty string.
 */
val regulationsInformationButtonContent: @Composable A0_2.() -> Unit = {
    a4_2.b(
        text = b_2.c0(R.string.regulations_information_navigation_button_label),
        modifier = n_2.padding(8.dp),
        style = body1Style.copy(color = color01)
    )
    android.support.v4.media.session.b_2.a(
        painter = a_2.y(R.drawable.ic_arrow_right),
        modifier = n_2.padding(start = 8.dp),
        contentDescription = ""
    )
}
