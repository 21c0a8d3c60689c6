/*
 * Implements raw javax.inject Provider, so get() is declared as returning Object.
 */
package org.zenmetix.mobile.ui.components.main.content.map.community.list;

import javax.inject.Provider;

public final class MapListCommunityViewModel_Factory implements Provider {
  @Override
  public final Object get() {
    throw null;
  }
}
