/*
 * Holds the display state for one event date: its texts, flags, text style and an optional click
 * handler.
 */
package org.zenmetix.mobile.ui.components.main.content.events.details.state

import androidx.compose.ui.text.TextStyle

data class EventDetailsDateUi(
    val id: Int,
    val day: String,
    val hour: String,
    val isChecked: Boolean,
    val isEnabled: Boolean,
    val isParticipant: Boolean,
    val dateTextStyle: TextStyle,
    val onDateClick: (() -> Unit)?
)
