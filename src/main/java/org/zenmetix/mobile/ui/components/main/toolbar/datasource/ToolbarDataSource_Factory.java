package org.zenmetix.mobile.ui.components.main.toolbar.datasource;

import d8.c_2;

public final class ToolbarDataSource_Factory implements c_2 {
  @Override
  public final Object get() {
    // Returns a new ToolbarDataSource on every call, never a shared one.
    return new ToolbarDataSource();
  }

  public static final class InstanceHolder {
    static {
      new ToolbarDataSource_Factory();
    }

    private InstanceHolder() {
    }
  }
}
