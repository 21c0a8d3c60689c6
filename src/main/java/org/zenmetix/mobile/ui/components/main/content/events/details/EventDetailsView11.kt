/*
 * Forwards a message id to deleteMessage on the receiver, which must be an EventDetailsViewModel
 * or the cast throws.
 */
package org.zenmetix.mobile.ui.components.main.content.events.details

import kotlin.jvm.internal.FunctionReference

class EventDetailsView11(arity: Int, flags: Int, owner: Class<*>, private val receiver: Any?, name: String, signature: String) : ((Long) -> Unit) {
  override fun invoke(p1: Long) {
    (receiver as EventDetailsViewModel).deleteMessage(p1)
  }
}
