package org.zenmetix.mobile.ui.components.main.content.events.periodic.signoff.factory;

import d8.c_2;

public final class SignOffPeriodicEventUiFactory_Factory implements c_2 {
  @Override
  public final Object get() {
    // Builds a new SignOffPeriodicEventUiFactory on every call; nothing is cached here.
    return new SignOffPeriodicEventUiFactory();
  }

  public static final class InstanceHolder {
    static {
      new SignOffPeriodicEventUiFactory_Factory();
    }

    private InstanceHolder() {
    }
  }
}
