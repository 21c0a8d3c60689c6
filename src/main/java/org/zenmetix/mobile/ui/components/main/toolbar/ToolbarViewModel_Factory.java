/*
 * Stands behind the Provider interface for the toolbar view model, but get() ends only by throwing
 * and never returns an instance.
 */
package org.zenmetix.mobile.ui.components.main.toolbar;

import javax.inject.Provider;

public final class ToolbarViewModel_Factory implements Provider {
  @Override
  public final Object get() {
    throw null;
  }
}
