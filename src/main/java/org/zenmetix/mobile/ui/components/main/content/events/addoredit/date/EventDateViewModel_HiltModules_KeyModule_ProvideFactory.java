/*
 * Raw Provider returning the single shared Boolean.TRUE object from each get call, plus a nested
 * InstanceHolder class.
 */
package org.zenmetix.mobile.ui.components.main.content.events.addoredit.date;

import javax.inject.Provider;

public final class EventDateViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public final Object get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    static {
      // Runs once, when InstanceHolder is initialized; the instance goes into no field.
      new EventDateViewModel_HiltModules_KeyModule_ProvideFactory();
    }

    private InstanceHolder() {}
  }
}
