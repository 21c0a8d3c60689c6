/*
 * Sends a parent update with status PARENT_REJECTED. An EventStatusUpdate built with only that
 * status is turned into an update map by UpdateMapper and handed to sendEventParentUpdate on the
 * receiver, which is cast to EventDetailsViewModel.
 */
package org.zenmetix.mobile.ui.components.main.content.events.details

import kotlin.jvm.internal.FunctionReference
import app.event.mapper.EventMapper as UpdateMapper
import app.event.model.EventStatus
import app.event.model.EventUpdateModel as EventStatusUpdate

class EventDetailsView13(arity: Int, flags: Int, owner: Class<*>, private val receiver: Any?, name: String, signature: String) : (() -> Unit) {
  override fun invoke() {
    (receiver as EventDetailsViewModel).sendEventParentUpdate(UpdateMapper.toUpdateMap(EventStatusUpdate(status = EventStatus.PARENT_REJECTED)))
  }
}
