/*
 * Implements the raw javax.inject.Provider, so get is typed as Object; it never hands back an
 * instance.
 */
package org.zenmetix.mobile.ui.components.login.reset.password.form;

import javax.inject.Provider;

public final class ResetPasswordViewModel_Factory implements Provider {
  // Always fails with a NullPointerException.
  @Override
  public Object get() {
    throw null;
  }
}
