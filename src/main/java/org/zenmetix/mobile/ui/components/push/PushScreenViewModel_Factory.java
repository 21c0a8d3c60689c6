package org.zenmetix.mobile.ui.components.push;

import d8.c_2;

/**
 * Factory for the push screen view model; get takes no arguments.
 */
public final class PushScreenViewModel_Factory implements c_2 {
  @Override
  public final Object get() {
    throw null;
  }
}
