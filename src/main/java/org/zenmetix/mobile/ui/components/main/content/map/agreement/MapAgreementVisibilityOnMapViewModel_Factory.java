/*
 * Provider whose get never yields a value: each call ends by throwing instead of returning.
 */
package org.zenmetix.mobile.ui.components.main.content.map.agreement;

import javax.inject.Provider;

public final class MapAgreementVisibilityOnMapViewModel_Factory implements Provider {
  @Override
  public final Object get() {
    // Always fails with a NullPointerException.
    throw null;
  }
}
