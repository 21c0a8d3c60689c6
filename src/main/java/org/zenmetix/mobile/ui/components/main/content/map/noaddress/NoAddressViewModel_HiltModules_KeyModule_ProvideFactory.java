/*
 * A Provider whose get always returns Boolean.TRUE. A nested holder class constructs one instance
 * of it in its static initializer, which runs once on first initialization.
 */
package org.zenmetix.mobile.ui.components.main.content.map.noaddress;

import javax.inject.Provider;

public final class NoAddressViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public final Object get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    static {
      new NoAddressViewModel_HiltModules_KeyModule_ProvideFactory();
    }

    private InstanceHolder() {
    }
  }
}
