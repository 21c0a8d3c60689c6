/*
 * Provider whose get returns Boolean.TRUE on every call. Loading the nested holder class runs its
 * static initializer, which creates one instance.
 */
package org.zenmetix.mobile.ui.components.main.content.events.list;

import javax.inject.Provider;

public final class EventsViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public final Object get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    static {
      new EventsViewModel_HiltModules_KeyModule_ProvideFactory();
    }

    private InstanceHolder() {
    }
  }
}
