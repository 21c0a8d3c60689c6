/*
 * Holds two reusable composable lambdas that fill a Row-scoped slot, such as a button's content,
 * with a single styled Text. Each lambda is a top-level value, so it is created once and every
 * caller shares the same instance across recompositions.
 */
package org.zenmetix.mobile.ui.components.push.view

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.zenmetix.mobile.R
import org.zenmetix.mobile.ui.theme.color01
import org.zenmetix.mobile.ui.theme.color21
import org.zenmetix.mobile.ui.theme.fontFamily

/**
 * Bold 16sp label in color01. The 8dp padding applies on all sides, so the surrounding Row grows
 * by 16dp in both width and height beyond the text itself.
 */
val turnOnPushPermissionButtonContent: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.turn_on_push_permission_button_label),
        modifier = Modifier.padding(8.dp),
        color = org.zenmetix.mobile.ui.theme.color01,
        fontSize = 16.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = fontFamily
    )
}

/**
 * Unlike the label above, this text fills the full Row width and is centered both ways:
 * TextAlign.Center centers it horizontally, and align from RowScope centers it vertically. The
 * 24sp line height is 1.5 times the 16sp font size.
 */
val pushPermissionBodyButtonContent: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.onboarding_to_push_permission_body),
        modifier = Modifier.fillMaxWidth(1f).align(Alignment.CenterVertically),
        color = org.zenmetix.mobile.ui.theme.color21,
        fontSize = 16.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = fontFamily,
        textAlign = TextAlign.Center,
        lineHeight = 24.sp
    )
}
