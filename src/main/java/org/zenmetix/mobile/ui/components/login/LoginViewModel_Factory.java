/*
 * Implements javax.inject.Provider with one untyped get method and no fields.
 */
package org.zenmetix.mobile.ui.components.login;

import javax.inject.Provider;

public final class LoginViewModel_Factory implements Provider {
  @Override
  public final Object get() {
    throw null;
  }
}
