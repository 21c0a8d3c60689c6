/*
 * Implements the raw javax.inject Provider interface, so get() is typed as Object.
 */
package org.zenmetix.mobile.ui.components.main.content.map.community.filter.groups;

import javax.inject.Provider;

public final class MapCommunityFilterClassViewModel_Factory implements Provider {
  @Override
  public final Object get() {
    throw null;
  }
}
