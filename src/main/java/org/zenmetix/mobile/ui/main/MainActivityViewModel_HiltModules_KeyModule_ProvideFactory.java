/*
 * Raw javax.inject Provider answering get with a Boolean; InstanceHolder is nested here.
 */
package org.zenmetix.mobile.ui.main;

import javax.inject.Provider;

public final class MainActivityViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public Object get() {
    // Every call returns the shared Boolean.TRUE, never a new object.
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    static {
      new MainActivityViewModel_HiltModules_KeyModule_ProvideFactory();
    }

    private InstanceHolder() {
    }
  }
}
