package org.zenmetix.mobile.ui.components.main.content.home.menu;

import javax.inject.Provider;

/**
 * Factory for MenuViewModel; it has no fields and takes no dependencies.
 */
public final class MenuViewModel_Factory implements Provider {
  @Override
  public final Object get() {
    // Always fails with a NullPointerException.
    throw null;
  }
}
