/*
 * Implements the raw javax.inject Provider interface, so get() is typed as Object.
 */
package org.zenmetix.mobile.ui.components.main.content.map.events.filter.categories;

import javax.inject.Provider;

public final class MapEventsFilterCategoriesViewModel_Factory implements Provider {
  @Override
  public final Object get() {
    throw null;
  }
}
