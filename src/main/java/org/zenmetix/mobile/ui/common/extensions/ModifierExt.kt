/*
 * Adds a Modifier extension that makes an element clickable with no ripple or other press
 * feedback, remembering one interaction source for each call site.
 */
package org.zenmetix.mobile.ui.common.extensions

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

@Composable
fun Modifier.clickableNoIndication(onClick: () -> Unit) =
    this.clickable(
        interactionSource = remember { MutableInteractionSource() },
        indication = null,
        onClick = onClick
    )
