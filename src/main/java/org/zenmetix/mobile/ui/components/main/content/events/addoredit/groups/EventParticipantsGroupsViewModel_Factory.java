/*
 * A raw javax.inject Provider with no fields; its get method throws on every call and never
 * produces an object.
 */
package org.zenmetix.mobile.ui.components.main.content.events.addoredit.groups;

import javax.inject.Provider;

public final class EventParticipantsGroupsViewModel_Factory implements Provider {
  @Override
  public final Object get() {
    // Always fails with a NullPointerException.
    throw null;
  }
}
