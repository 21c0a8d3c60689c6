/*
 * Turns a participant-type callback into a no-argument action that always reports PARENT.
 */
package org.zenmetix.mobile.ui.components.main.content.events.addoredit.groups

import app.profile.ParticipantType

class ContentViewSelectParent(
  private val onSelect: (ParticipantType) -> Unit
): () -> Unit {
  override fun invoke() {
    onSelect(ParticipantType.PARENT)
  }
}
