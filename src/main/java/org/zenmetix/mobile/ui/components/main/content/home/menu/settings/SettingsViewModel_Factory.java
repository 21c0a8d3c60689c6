/*
 * Implements Provider with one get override, and no call to that method returns an object.
 */
package org.zenmetix.mobile.ui.components.main.content.home.menu.settings;

import javax.inject.Provider;

public final class SettingsViewModel_Factory implements Provider {
  @Override
  public final Object get() {
    // Always fails with a NullPointerException
    throw null;
  }
}
