/*
 * Implements Provider with one get override. No call to that method returns an object, whatever
 * its state.
 */
package org.zenmetix.mobile.ui.components.main.content.home.menu.settings.options.consent.parent;

import javax.inject.Provider;

public final class ParentChildrenConsentViewModel_Factory implements Provider {
  @Override
  public final Object get() {
    // Always fails with a NullPointerException
    throw null;
  }
}
