/*
 * Provider whose get builds a new FirstLoginStartViewModel on every call; each one copies the
 * cached profile's first name when it is constructed.
 */
package org.zenmetix.mobile.ui.components.first.login;

import javax.inject.Provider;

public final class FirstLoginStartViewModel_Factory implements Provider {
  @Override
  public final Object get() {
    return new FirstLoginStartViewModel();
  }

  public static final class InstanceHolder {
    static {
      new FirstLoginStartViewModel_Factory();
    }

    private InstanceHolder() {
    }
  }
}
