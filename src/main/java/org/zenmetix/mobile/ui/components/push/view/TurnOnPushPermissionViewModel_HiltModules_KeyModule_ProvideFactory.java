package org.zenmetix.mobile.ui.components.push.view;

import d8.c_2;

public final class TurnOnPushPermissionViewModel_HiltModules_KeyModule_ProvideFactory implements c_2 {
  @Override
  public final Object get() {
    // Always returns the same shared Boolean.TRUE; this factory keeps no state.
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    static {
      new TurnOnPushPermissionViewModel_HiltModules_KeyModule_ProvideFactory();
    }

    private InstanceHolder() {
    }
  }
}
