/*
 * Provider whose get needs no input and returns Boolean.TRUE on every call. The nested
 * InstanceHolder constructs one instance in its static initializer, which runs once.
 */
package org.zenmetix.mobile.ui.components.main.content.home.menu.settings.options.consent;

import javax.inject.Provider;

public final class ConsentViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  public static final class InstanceHolder {
    static {
      new ConsentViewModel_HiltModules_KeyModule_ProvideFactory();
    }

    private InstanceHolder() {}
  }

  @Override
  public final Object get() {
    return Boolean.TRUE;
  }
}
