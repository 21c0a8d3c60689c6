/*
 * Passes both Long arguments, in order, to setReportMessage on the receiver. A receiver that is
 * not an EventDetailsViewModel makes the cast throw.
 */
package org.zenmetix.mobile.ui.components.main.content.events.details

import kotlin.jvm.internal.FunctionReference

class EventDetailsView12(arity: Int, flags: Int, owner: Class<*>, private val receiver: Any?, name: String, signature: String) : ((Long, Long) -> Unit) {
  override fun invoke(p1: Long, p2: Long) {
    (receiver as EventDetailsViewModel).setReportMessage(p1, p2)
  }
}
