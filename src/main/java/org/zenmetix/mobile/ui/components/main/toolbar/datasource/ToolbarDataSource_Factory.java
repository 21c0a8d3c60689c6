/*
 * A Provider that builds a new ToolbarDataSource on every get() call, so callers never share one.
 * InstanceHolder constructs one factory when its class initializes.
 */
package org.zenmetix.mobile.ui.components.main.toolbar.datasource;

import javax.inject.Provider;

public final class ToolbarDataSource_Factory implements Provider {
  @Override
  public final Object get() {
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
