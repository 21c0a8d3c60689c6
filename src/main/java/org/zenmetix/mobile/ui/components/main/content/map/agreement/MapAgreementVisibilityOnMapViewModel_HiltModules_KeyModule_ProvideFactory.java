/*
 * Stateless Provider: get returns Boolean.TRUE on every call. The nested InstanceHolder constructs
 * one instance in its static initializer and has a private constructor.
 */
package org.zenmetix.mobile.ui.components.main.content.map.agreement;

import javax.inject.Provider;

public final class MapAgreementVisibilityOnMapViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public final Object get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    static {
      new MapAgreementVisibilityOnMapViewModel_HiltModules_KeyModule_ProvideFactory();
    }

    private InstanceHolder() {
    }
  }
}
