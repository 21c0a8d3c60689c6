package org.zenmetix.mobile.ui.components.main.content.events.reasonforcancellation;

import d8.c_2;

public final class EventsReasonForCancellationViewModel_HiltModules_KeyModule_ProvideFactory implements c_2 {
  @Override
  public final Object get() {
    // Returns the shared Boolean.TRUE constant, so every call yields the same object.
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    static {
      new EventsReasonForCancellationViewModel_HiltModules_KeyModule_ProvideFactory();
    }

    private InstanceHolder() {
    }
  }
}
