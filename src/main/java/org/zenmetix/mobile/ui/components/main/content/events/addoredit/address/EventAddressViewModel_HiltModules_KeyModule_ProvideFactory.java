/*
 * A raw Provider with no fields whose get returns the same Boolean.TRUE object every time;
 * InstanceHolder is nested alongside.
 */
package org.zenmetix.mobile.ui.components.main.content.events.addoredit.address;

import javax.inject.Provider;

public final class EventAddressViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public final Object get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    static {
      // Executes a single time, during InstanceHolder's class initialization, and keeps no
      // reference to the instance.
      new EventAddressViewModel_HiltModules_KeyModule_ProvideFactory();
    }

    private InstanceHolder() {}
  }
}
