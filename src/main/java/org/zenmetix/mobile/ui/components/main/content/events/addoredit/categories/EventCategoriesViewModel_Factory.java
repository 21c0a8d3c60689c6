package org.zenmetix.mobile.ui.components.main.content.events.addoredit.categories;

import d8.c_2;

/**
 * Carries no state, so any instance can stand in for another.
 */
public final class EventCategoriesViewModel_Factory implements c_2 {
  @Override
  public final Object get() {
    // Always fails with a NullPointerException.
    throw null;
  }
}
