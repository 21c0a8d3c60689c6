/*
 * A raw Provider with no fields; calling get always ends in a throw, so no object is supplied.
 */
package org.zenmetix.mobile.ui.components.main.content.events.addoredit.categories;

import javax.inject.Provider;

public final class EventCategoriesViewModel_Factory implements Provider {
  @Override
  public final Object get() {
    // Always fails with a NullPointerException.
    throw null;
  }
}
