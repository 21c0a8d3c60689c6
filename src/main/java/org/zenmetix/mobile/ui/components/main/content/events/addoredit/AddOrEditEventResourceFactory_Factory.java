package org.zenmetix.mobile.ui.components.main.content.events.addoredit;

import d8.c_2;

/**
 * Holds no fields, so every instance behaves identically to any other.
 */
public final class AddOrEditEventResourceFactory_Factory implements c_2 {
  @Override
  public final Object get() {
    // Always fails with a NullPointerException.
    throw null;
  }
}
