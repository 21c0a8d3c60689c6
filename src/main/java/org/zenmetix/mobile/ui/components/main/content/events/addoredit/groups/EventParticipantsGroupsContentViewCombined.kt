/*
 * Runs first, then second, as one action; if first throws, second never runs.
 */
package org.zenmetix.mobile.ui.components.main.content.events.addoredit.groups

class EventParticipantsGroupsContentViewCombined(
  private val first: () -> Unit,
  private val second: () -> Unit
): () -> Unit {
  override fun invoke() {
    first()
    second()
  }
}
