package org.zenmetix.mobile.ui.components.main.content.events.periodic.signup.factory;

import d8.c_2;

public final class SignUpPeriodicEventUiFactory_Factory implements c_2 {
  @Override
  public final Object get() {
    // Builds a fresh SignUpPeriodicEventUiFactory on each call; nothing is cached here.
    return new SignUpPeriodicEventUiFactory();
  }

  public static final class InstanceHolder {
    static {
      new SignUpPeriodicEventUiFactory_Factory();
    }

    private InstanceHolder() {
    }
  }
}
