/*
 * Enclosing class for KeyModule and BindsModule; private constructors on all three keep them from
 * being instantiated elsewhere.
 */
package org.zenmetix.mobile.ui.components.main.content.map.community.filter;

public final class MapCommunityFilterViewModel_HiltModules {
  private MapCommunityFilterViewModel_HiltModules() {
  }

  public static final class KeyModule {
    private KeyModule() {
    }
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }
  }
}
