/*
 * Stands behind the Provider interface for RegulationsAcceptanceViewModel, but get() ends only by
 * throwing and never returns an instance.
 */
package org.zenmetix.mobile.ui.components.regulations.acceptance;

import javax.inject.Provider;

public final class RegulationsAcceptanceViewModel_Factory implements Provider {
  @Override
  public final Object get() {
    throw null;
  }
}
