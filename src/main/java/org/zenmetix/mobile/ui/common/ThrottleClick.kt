package org.zenmetix.mobile.ui.common

import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier

/**
 * One timestamp is shared by every throttleClick, and ignored clicks also reset it, extending the
 * wait.
 */
private var lastClickTime = 0L

// Ignores a click coming within 700 ms of the previous one
fun Modifier.throttleClick(onClick: () -> Unit)
    = this.clickable(enabled = true, onClick = {
        val clickTime = System.currentTimeMillis()

        if (clickTime - lastClickTime > 700)
            onClick()

        lastClickTime = clickTime
    })
