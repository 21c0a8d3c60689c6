package org.zenmetix.mobile.ui.components.main.content.map.events.preview;

import d8.c_2;

/**
 * Hilt factory entry for MapEventPreviewViewModel, paired with the key and binds modules.
 */
public final class MapEventPreviewViewModel_Factory implements c_2 {
  @Override
  public final Object get() {
    throw null;
  }
}
