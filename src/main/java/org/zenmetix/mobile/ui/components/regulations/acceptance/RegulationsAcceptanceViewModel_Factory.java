package org.zenmetix.mobile.ui.components.regulations.acceptance;

import d8.c_2;

/**
 * Factory for the regulations view model; get takes no arguments.
 */
public final class RegulationsAcceptanceViewModel_Factory implements c_2 {
  @Override
  public final Object get() {
    throw null;
  }
}
