/*
 * Raw Provider answering every get call with the shared Boolean.TRUE constant; the nested
 * InstanceHolder builds one instance while initializing.
 */
package org.zenmetix.mobile.ui.components.main.content.events.addoredit.categories;

import javax.inject.Provider;

public final class EventCategoriesViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public final Object get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    static {
      // Happens once, as InstanceHolder's static initializer runs; the created object is assigned
      // to nothing.
      new EventCategoriesViewModel_HiltModules_KeyModule_ProvideFactory();
    }

    private InstanceHolder() {}
  }
}
