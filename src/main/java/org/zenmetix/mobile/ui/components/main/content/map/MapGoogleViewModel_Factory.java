package org.zenmetix.mobile.ui.components.main.content.map;

import javax.inject.Provider;

public final class MapGoogleViewModel_Factory implements Provider {
  @Override
  public final Object get() {
    // Always fails with a NullPointerException.
    throw null;
  }
}
