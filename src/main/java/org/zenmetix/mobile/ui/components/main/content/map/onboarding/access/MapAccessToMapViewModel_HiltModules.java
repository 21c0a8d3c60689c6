/*
 * Groups a key module and a binds module as nested classes. The outer class and both nested
 * classes have private constructors, so none of them can be instantiated elsewhere.
 */
package org.zenmetix.mobile.ui.components.main.content.map.onboarding.access;

public final class MapAccessToMapViewModel_HiltModules {
  private MapAccessToMapViewModel_HiltModules() {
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
