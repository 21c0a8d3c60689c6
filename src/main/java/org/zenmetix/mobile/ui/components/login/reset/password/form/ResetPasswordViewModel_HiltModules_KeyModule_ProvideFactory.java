/*
 * Provider whose get returns the shared Boolean.TRUE on every call. The nested InstanceHolder
 * makes one factory in its static initializer when that class is first initialized, but keeps no
 * reference to it.
 */
package org.zenmetix.mobile.ui.components.login.reset.password.form;

import javax.inject.Provider;

public final class ResetPasswordViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public Object get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    static {
      new ResetPasswordViewModel_HiltModules_KeyModule_ProvideFactory();
    }

    private InstanceHolder() {
    }
  }
}
