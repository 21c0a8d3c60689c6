package org.zenmetix.mobile.ui.components.main.content.map.onboarding.access;

import d8.c_2;

/**
 * Hilt factory entry for MapAccessToMapViewModel, paired with the key and binds modules.
 */
public final class MapAccessToMapViewModel_Factory implements c_2 {
  @Override
  public final Object get() {
    throw null;
  }
}
