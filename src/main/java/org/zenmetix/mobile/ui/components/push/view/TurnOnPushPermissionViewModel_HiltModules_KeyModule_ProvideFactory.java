/*
 * A Provider whose get() returns Boolean.TRUE on every call. The nested InstanceHolder constructs
 * one factory in its static block when that class is first initialized, and its private
 * constructor keeps that holder from being created.
 */
package org.zenmetix.mobile.ui.components.push.view;

import javax.inject.Provider;

public final class TurnOnPushPermissionViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public final Object get() {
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
