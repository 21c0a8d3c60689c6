/*
 * Captures every argument that EventInformation needs and renders EventInformation with them when
 * invoked during composition. These arguments are the event, the dates, the selected index, the
 * expanded, online and detailed flags, and the date, edit, link, share and retry callbacks. The
 * event may be null. The values pass through unchanged, so any checks on them happen inside
 * EventInformation.
 */
package org.zenmetix.mobile.ui.components.main.content.events.details.components

import androidx.compose.runtime.Composable
import app.event.model.EventDetailsItemModel as Event
import org.zenmetix.mobile.ui.components.main.content.events.details.state.EventDetailsDateUi

internal class EventInformationCall(
    private val event: Event?,
    private val dates: List<EventDetailsDateUi>,
    private val selectedIndex: Int,
    private val expanded: Boolean,
    private val onDateClick: (Int) -> Unit,
    private val onEditClick: (Int) -> Unit,
    private val onLinkClick: (String) -> Unit,
    private val isOnline: Boolean,
    private val isDetailed: Boolean,
    private val onShare: () -> Unit,
    private val onRetry: () -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        EventInformation(
            event = event,
            dates = dates,
            selectedIndex = selectedIndex,
            expanded = expanded,
            onDateClick = onDateClick,
            onEditClick = onEditClick,
            onLinkClick = onLinkClick,
            isOnline = isOnline,
            isDetailed = isDetailed,
            onShare = onShare,
            onRetry = onRetry,
        )
    }
}
