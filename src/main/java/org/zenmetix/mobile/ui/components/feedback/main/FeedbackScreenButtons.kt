/*
 * Defines the label content for the feedback screen's two buttons. One is an add-review label and
 * the other a cancel label, each shown as padded body text in its own color.
 */
package org.zenmetix.mobile.ui.components.feedback.main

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
import org.zenmetix.mobile.ui.theme.color21

/**
 * Typed as a composable RowScope extension, which is the shape Material 3 buttons take for their
 * content, so it can be passed straight in as a button's content.
 */
private val firstButtonLambda: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(id = R.string.add_review),
        modifier = Modifier.padding(8.dp),
        style = body1Style.copy(color = color01),
    )
}

/**
 * Same layout as the add-review label; only the string and the color21 tint differ, so a shared
 * style change must be made in both.
 */
private val secondButtonLambda: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(id = R.string.cancel),
        modifier = Modifier.padding(8.dp),
        style = body1Style.copy(color = color21),
    )
}
