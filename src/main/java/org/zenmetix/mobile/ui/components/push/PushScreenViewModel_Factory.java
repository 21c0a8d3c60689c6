/*
 * Stands behind the Provider interface for the push screen view model, but get() ends only by
 * throwing and never returns an instance.
 */
package org.zenmetix.mobile.ui.components.push;

import javax.inject.Provider;

public final class PushScreenViewModel_Factory implements Provider {
  @Override
  public final Object get() {
    throw null;
  }
}
