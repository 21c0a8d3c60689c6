package org.zenmetix.mobile.ui.components.main.toolbar;

import d8.c_2;

/**
 * Factory for the toolbar view model; get takes no arguments.
 */
public final class ToolbarViewModel_Factory implements c_2 {
  @Override
  public final Object get() {
    throw null;
  }
}
