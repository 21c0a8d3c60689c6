/*
 * Groups a key module and a binds module as nested classes; the outer class and both nested
 * classes have private constructors, so none can be instantiated elsewhere.
 */
package org.zenmetix.mobile.ui.components.main.content.map.events.list;

public final class MapListEventViewModel_HiltModules {
  private MapListEventViewModel_HiltModules() {
  }

  public static final class KeyModule {
    private KeyModule() {
    }
  }

  public static abstract class BindsModule {
    private BindsModule() {
    }
  }
}
