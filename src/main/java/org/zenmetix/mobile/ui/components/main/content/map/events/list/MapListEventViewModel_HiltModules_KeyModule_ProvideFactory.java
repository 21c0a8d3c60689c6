package org.zenmetix.mobile.ui.components.main.content.map.events.list;

import javax.inject.Provider;

/**
 * A Provider whose get always returns Boolean.TRUE. A nested holder class constructs one instance
 * of it in its static initializer, which runs once when the holder is first initialized.
 */
public final class MapListEventViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public final Object get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    static {
      new MapListEventViewModel_HiltModules_KeyModule_ProvideFactory();
    }

    private InstanceHolder() {
    }
  }
}
