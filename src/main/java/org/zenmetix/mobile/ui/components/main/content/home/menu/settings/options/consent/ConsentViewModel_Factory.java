/*
 * Implements Provider with a single get override. No call to that method ever returns an object.
 */
package org.zenmetix.mobile.ui.components.main.content.home.menu.settings.options.consent;

import javax.inject.Provider;

public final class ConsentViewModel_Factory implements Provider {
  @Override
  public final Object get() {
    // Always fails with a NullPointerException
    throw null;
  }
}
