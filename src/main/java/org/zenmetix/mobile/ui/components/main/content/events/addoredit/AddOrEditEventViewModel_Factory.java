package org.zenmetix.mobile.ui.components.main.content.events.addoredit;

import d8.c_2;

/**
 * No fields and no constructor logic; instances carry no state at all.
 */
public final class AddOrEditEventViewModel_Factory implements c_2 {
  @Override
  public final Object get() {
    // Always fails with a NullPointerException.
    throw null;
  }
}
