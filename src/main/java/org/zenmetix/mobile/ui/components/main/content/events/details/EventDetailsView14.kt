/*
 * Sends a parent update with status MODERATOR_ACCEPTANCE. It wraps that status in an
 * EventStatusUpdate, converts it with UpdateMapper.toUpdateMap, and passes the map to
 * sendEventParentUpdate on the receiver, which is cast to EventDetailsViewModel.
 */
package org.zenmetix.mobile.ui.components.main.content.events.details

import kotlin.jvm.internal.FunctionReference
import app.event.mapper.EventMapper as UpdateMapper
import app.event.model.EventStatus
import app.event.model.EventUpdateModel as EventStatusUpdate

class EventDetailsView14(arity: Int, flags: Int, owner: Class<*>, private val receiver: Any?, name: String, signature: String) : (() -> Unit) {
  override fun invoke() {
    (receiver as EventDetailsViewModel).sendEventParentUpdate(UpdateMapper.toUpdateMap(EventStatusUpdate(status = EventStatus.MODERATOR_ACCEPTANCE)))
  }
}
