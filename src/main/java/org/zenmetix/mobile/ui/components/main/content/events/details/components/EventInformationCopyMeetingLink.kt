/*
 * Copies the event's meeting link to the clipboard, logs a copy_meeting_link analytics event, then
 * calls onCopied, in that order.
 */
package org.zenmetix.mobile.ui.components.main.content.events.details.components

import analytics.Analytics
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.AnnotatedString
import app.event.model.EventDetailsItemModel as Event

internal class EventInformationCopyMeetingLink(
    private val clipboard: ClipboardManager,
    private val event: Event?,
    private val onCopied: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        // A null event or a null link puts an empty string on the clipboard; the logging and the
        // callback still run.
        clipboard.setText(AnnotatedString(event?.linkEvent ?: ""))
        Analytics.logEvent("copy_meeting_link")
        onCopied()
    }
}
