/*
 * Opens the event's meeting link, as a URI, through an ACTION_VIEW intent.
 */
package org.zenmetix.mobile.ui.components.main.content.events.details.components

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.event.model.EventDetailsItemModel as Event

internal class EventInformationOpenMeetingLink(
    private val context: Context,
    private val event: Event?,
) : () -> Unit {
    override fun invoke() {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(event?.linkEvent)
        // If no app handles the URI, Android throws ActivityNotFoundException here.
        context.startActivity(intent, null)
    }
}
