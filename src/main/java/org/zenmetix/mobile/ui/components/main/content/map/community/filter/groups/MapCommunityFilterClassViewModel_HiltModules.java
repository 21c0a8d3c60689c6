/*
 * Holds two nested classes; all three constructors are private, so no outside code can create any
 * instance.
 */
package org.zenmetix.mobile.ui.components.main.content.map.community.filter.groups;

public final class MapCommunityFilterClassViewModel_HiltModules {
  private MapCommunityFilterClassViewModel_HiltModules() {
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
