package org.zenmetix.mobile.ui.components.main.content.events.addoredit.date;

import d8.c_2;

/**
 * No fields, so all instances are interchangeable and hold no state.
 */
public final class EventDateViewModel_Factory implements c_2 {
  @Override
  public final Object get() {
    // Always fails with a NullPointerException.
    throw null;
  }
}
