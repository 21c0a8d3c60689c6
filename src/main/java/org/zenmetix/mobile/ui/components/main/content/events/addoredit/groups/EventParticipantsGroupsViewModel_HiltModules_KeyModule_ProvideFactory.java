/*
 * A raw Provider whose get returns the shared Boolean.TRUE constant on each call, so every caller
 * receives the same object; InstanceHolder is nested inside.
 */
package org.zenmetix.mobile.ui.components.main.content.events.addoredit.groups;

import javax.inject.Provider;

public final class EventParticipantsGroupsViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public final Object get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    static {
      // Executes once, as InstanceHolder's static initializer runs; the new instance is kept in no
      // field.
      new EventParticipantsGroupsViewModel_HiltModules_KeyModule_ProvideFactory();
    }

    private InstanceHolder() {}
  }
}
