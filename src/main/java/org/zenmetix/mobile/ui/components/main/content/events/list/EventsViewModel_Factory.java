package org.zenmetix.mobile.ui.components.main.content.events.list;

import d8.c_2;

/**
 * get() cannot produce a value, so no caller receives an instance.
 */
public final class EventsViewModel_Factory implements c_2 {
  // Always fails with a NullPointerException.
  @Override
  public final Object get() {
    throw null;
  }
}
