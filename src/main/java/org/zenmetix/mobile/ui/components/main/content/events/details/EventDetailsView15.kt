/*
 * Returns isLoggedUser's answer for the given Long, calling it on the receiver cast to
 * EventDetailsViewModel. Any other receiver type makes the cast throw.
 */
package org.zenmetix.mobile.ui.components.main.content.events.details

import kotlin.jvm.internal.FunctionReference

class EventDetailsView15(arity: Int, flags: Int, owner: Class<*>, private val receiver: Any?, name: String, signature: String) : ((Long) -> Boolean) {
  override fun invoke(p1: Long): Boolean {
    return (receiver as EventDetailsViewModel).isLoggedUser(p1)
  }
}
