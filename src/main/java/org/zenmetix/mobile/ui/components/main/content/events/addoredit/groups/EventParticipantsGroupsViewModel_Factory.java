package org.zenmetix.mobile.ui.components.main.content.events.addoredit.groups;

import d8.c_2;

/**
 * Stateless type: no fields, so one instance equals any other in behaviour.
 */
public final class EventParticipantsGroupsViewModel_Factory implements c_2 {
  @Override
  public final Object get() {
    // Always fails with a NullPointerException.
    throw null;
  }
}
