/*
 * get() returns the shared Boolean.TRUE object on every call, never a new Boolean.
 */
package org.zenmetix.mobile.ui.components.main.content.map.community.filter.chooseparticipant;

import javax.inject.Provider;

public final class MapParticipantsGroupsViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public final Object get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    static {
      // This static block runs once, on InstanceHolder's first initialization.
      new MapParticipantsGroupsViewModel_HiltModules_KeyModule_ProvideFactory();
    }

    private InstanceHolder() {
    }
  }
}
