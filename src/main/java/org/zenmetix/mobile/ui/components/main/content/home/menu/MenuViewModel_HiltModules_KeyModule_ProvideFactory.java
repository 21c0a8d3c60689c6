/*
 * Provides Boolean.TRUE from every get call; the nested holder's static block builds one instance
 * when that holder class initializes.
 */
package org.zenmetix.mobile.ui.components.main.content.home.menu;

import javax.inject.Provider;

public final class MenuViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public final Object get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    static {
      new MenuViewModel_HiltModules_KeyModule_ProvideFactory();
    }

    private InstanceHolder() {}
  }
}
