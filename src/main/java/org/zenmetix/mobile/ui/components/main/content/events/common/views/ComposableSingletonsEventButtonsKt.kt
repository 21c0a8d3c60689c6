/*
 * Holds three ready-made composable lambdas as top-level JvmField properties, which callers pass
 * as content slots. Two are RowScope content that lay out a localized visit-website label and then
 * a right-arrow image, both in color20. The third is a standalone icon with no receiver.
 */
package org.zenmetix.mobile.ui.components.main.content.events.common.views

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import org.zenmetix.mobile.R
import org.zenmetix.mobile.ui.common.body1Style
import org.zenmetix.mobile.ui.theme.color20

/**
 * The 8dp padding surrounds the label, and the arrow starts 8dp after it. ColorFilter.tint with
 * SrcIn keeps the drawable's shape but recolours it to color20.
 */
@kotlin.jvm.JvmField
val linkButtonContent: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.event_visit_website),
        modifier = Modifier.padding(8.dp),
        style = body1Style.copy(color = color20)
    )
    Image(
        painter = painterResource(R.drawable.ic_arrow_right),
        contentDescription = "",
        modifier = Modifier.padding(start = 8.dp),
        colorFilter = ColorFilter.tint(color20, BlendMode.SrcIn)
    )
}

/**
 * This 27dp icon has a text description for screen readers and fits any slot that takes a plain
 * composable with no scope.
 */
@kotlin.jvm.JvmField
val openLinkIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(R.drawable.ic_arrow_right_top),
        contentDescription = "Open link",
        modifier = Modifier.size(27.dp),
        tint = color20
    )
}

/**
 * Draws the same label and tinted arrow as linkButtonContent, but as a separate value, so editing
 * one leaves the other unchanged.
 */
@kotlin.jvm.JvmField
val secondaryLinkButtonContent: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.event_visit_website),
        modifier = Modifier.padding(8.dp),
        style = body1Style.copy(color = color20)
    )
    Image(
        painter = painterResource(R.drawable.ic_arrow_right),
        contentDescription = "",
        modifier = Modifier.padding(start = 8.dp),
        colorFilter = ColorFilter.tint(color20, BlendMode.SrcIn)
    )
}
