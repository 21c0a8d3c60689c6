package org.zenmetix.mobile.ui.components.login.reset.password.form;

import d8.c_2;

/**
 * Stateless: it has no fields, so every instance behaves the same.
 */
public final class ResetPasswordViewModel_Factory implements c_2 {
  // Always fails with a NullPointerException.
  @Override
  public Object get() {
    throw null;
  }
}
