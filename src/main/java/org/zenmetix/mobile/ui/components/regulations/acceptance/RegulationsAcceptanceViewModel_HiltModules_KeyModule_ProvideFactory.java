package org.zenmetix.mobile.ui.components.regulations.acceptance;

import d8.c_2;

public final class RegulationsAcceptanceViewModel_HiltModules_KeyModule_ProvideFactory implements c_2 {
  @Override
  public final Object get() {
    // Always returns the same shared Boolean.TRUE; this factory keeps no state.
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    static {
      new RegulationsAcceptanceViewModel_HiltModules_KeyModule_ProvideFactory();
    }

    private InstanceHolder() {
    }
  }
}
