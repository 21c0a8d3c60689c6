/*
 * Shows a rounded banner with a message below the given top padding, hides it after durationMillis
 * and then calls onDismiss. Two remembered states drive it: visible holds the message on screen or
 * null, and version is a counter that keys the hide timer. Each change of text makes the message
 * visible and bumps version, which restarts the timer even if a banner is already up. Toast is a
 * thin entry point that keeps the default duration.
 */
package org.zenmetix.mobile.ui.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import org.zenmetix.mobile.ui.theme.color01
import org.zenmetix.mobile.ui.theme.color31

@Composable
fun ShowToast(
    text: String,
    topPadding: Dp,
    durationMillis: Long = 4000L,
    onDismiss: () -> Unit = {}
) {
    // Null means nothing is drawn; it is set from text and cleared by the timer.
    val visible = remember { mutableStateOf<String?>(null) }
    val version = remember { mutableIntStateOf(0) }

    // Odpal toast po zmianie tekstu
    LaunchedEffect(text) {
        visible.value = text
        // Bumping the counter cancels any running hide timer and starts a fresh one, so a new text
        // gets the full duration.
        version.intValue += 1
    }

    // Pokazuj tylko jeśli coś jest ustawione
    visible.value?.let { message ->
        // Auto-dismiss – tylko jeśli key zmienił się od ostatniego
        LaunchedEffect(version.intValue) {
            // If version changes or the banner leaves composition during the wait, this coroutine
            // is cancelled and neither the clear nor onDismiss runs for it.
            delay(durationMillis)
            visible.value = null
            onDismiss()
        }

        // The horizontal and top padding sit outside the background, while the last 16.dp sits
        // inside the 56.dp box around the text.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .padding(top = topPadding)
                .background(color31, RoundedCornerShape(8.dp))
                .height(56.dp)
                .padding(16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = message,
                style = body1Style.copy(color = color01, textAlign = TextAlign.Center)
            )
        }
    }
}

/** The same banner as [ShowToast], shown for its default time; the notification screens call it by this name. */
@Composable
fun Toast(text: String, topPadding: Dp, onDismiss: () -> Unit = {}) {
    ShowToast(text, topPadding, onDismiss = onDismiss)
}
