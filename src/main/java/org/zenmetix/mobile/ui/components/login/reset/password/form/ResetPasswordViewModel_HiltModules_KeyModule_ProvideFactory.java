package org.zenmetix.mobile.ui.components.login.reset.password.form;

import d8.c_2;

public final class ResetPasswordViewModel_HiltModules_KeyModule_ProvideFactory implements c_2 {
  /**
   * Every call returns the same shared Boolean.TRUE, so results are identical by reference.
   */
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
