package org.zenmetix.mobile.ui.components.main.toolbar;

import d8.c_2;

public final class ToolbarViewModel_HiltModules_KeyModule_ProvideFactory implements c_2 {
  @Override
  public final Object get() {
    // Always the same shared Boolean.TRUE; the factory keeps no state.
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    static {
      new ToolbarViewModel_HiltModules_KeyModule_ProvideFactory();
    }

    private InstanceHolder() {
    }
  }
}
