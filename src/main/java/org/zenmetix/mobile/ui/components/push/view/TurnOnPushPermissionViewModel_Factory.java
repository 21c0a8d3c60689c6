/*
 * Stands behind the Provider interface for the push permission view model, but get() ends only by
 * throwing and never returns an instance.
 */
package org.zenmetix.mobile.ui.components.push.view;

import javax.inject.Provider;

public final class TurnOnPushPermissionViewModel_Factory implements Provider {
  @Override
  public final Object get() {
    throw null;
  }
}
