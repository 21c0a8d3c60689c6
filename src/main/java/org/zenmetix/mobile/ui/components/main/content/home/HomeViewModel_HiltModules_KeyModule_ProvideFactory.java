/*
 * Implements Provider so that every get() returns Boolean.TRUE. InstanceHolder constructs one
 * factory when initialized but does not keep it.
 */
package org.zenmetix.mobile.ui.components.main.content.home;

import javax.inject.Provider;

public final class HomeViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public final Object get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    static {
      new HomeViewModel_HiltModules_KeyModule_ProvideFactory();
    }

    private InstanceHolder() {
    }
  }
}
