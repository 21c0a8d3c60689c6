/*
 * Implements Provider by returning a static field of SignUpPeriodicEventUiFactory instead of
 * building a new object. The nested InstanceHolder constructs one factory when it is initialized
 * but keeps no reference to it.
 */
package org.zenmetix.mobile.ui.components.main.content.events.periodic.signup.factory;

import javax.inject.Provider;

public final class SignUpPeriodicEventUiFactory_Factory implements Provider {
  @Override
  public final Object get() {
    // Returns the one SignUpPeriodicEventUiFactory object; it holds no state.
    return SignUpPeriodicEventUiFactory.INSTANCE;
  }

  public static final class InstanceHolder {
    static {
      new SignUpPeriodicEventUiFactory_Factory();
    }

    private InstanceHolder() {
    }
  }
}
