package org.zenmetix.mobile.ui.components.push.view;

import d8.c_2;

/**
 * Factory for the push permission view model; get takes no arguments.
 */
public final class TurnOnPushPermissionViewModel_Factory implements c_2 {
  @Override
  public final Object get() {
    throw null;
  }
}
