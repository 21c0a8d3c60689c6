package org.zenmetix.mobile.ui.components.main.content.events.addoredit.categories;

import d8.c_2;

public final class EventCategoriesViewModel_HiltModules_KeyModule_ProvideFactory implements c_2 {
  @Override
  public final Object get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    static {
      // Executes once per class initialisation; nothing keeps a reference to this object.
      new EventCategoriesViewModel_HiltModules_KeyModule_ProvideFactory();
    }

    private InstanceHolder() {}
  }
}
