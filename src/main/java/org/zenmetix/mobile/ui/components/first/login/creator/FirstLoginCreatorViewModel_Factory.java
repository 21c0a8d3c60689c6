/*
 * Implements the javax.inject Provider interface through one untyped get method.
 */
package org.zenmetix.mobile.ui.components.first.login.creator;

import javax.inject.Provider;

public final class FirstLoginCreatorViewModel_Factory implements Provider {
  @Override
  public final Object get() {
    throw null;
  }
}
