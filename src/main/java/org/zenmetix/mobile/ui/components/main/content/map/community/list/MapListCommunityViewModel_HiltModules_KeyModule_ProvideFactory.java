/*
 * get() hands back the same shared Boolean.TRUE object on every call.
 */
package org.zenmetix.mobile.ui.components.main.content.map.community.list;

import javax.inject.Provider;

public final class MapListCommunityViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public final Object get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    static {
      // This static block runs once, on InstanceHolder's first initialization.
      new MapListCommunityViewModel_HiltModules_KeyModule_ProvideFactory();
    }

    private InstanceHolder() {
    }
  }
}
