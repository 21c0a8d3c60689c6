package org.zenmetix.mobile.ui.components.main.content.map.events.list;

import d8.c_2;

/**
 * Hilt factory entry for MapListEventViewModel, paired with the key and binds modules.
 */
public final class MapListEventViewModel_Factory implements c_2 {
  @Override
  public final Object get() {
    throw null;
  }
}
