package org.zenmetix.mobile.ui.components.main.content.home.menu;

import d8.c_2;

/**
 * Factory for MenuViewModel; it has no fields and takes no dependencies.
 */
public final class MenuViewModel_Factory implements c_2 {
  @Override
  public final Object get() {
    // Always fails with a NullPointerException.
    throw null;
  }
}
