/*
 * Provider with no normal return path: get throws on every invocation instead of supplying an
 * object.
 */
package org.zenmetix.mobile.ui.components.main.content.map.community.filter.categories;

import javax.inject.Provider;

public final class MapCommunityFilterCategoriesViewModel_Factory implements Provider {
  @Override
  public final Object get() {
    // Always fails with a NullPointerException.
    throw null;
  }
}
