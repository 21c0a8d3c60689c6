/*
 * Holds two nested classes; all three constructors are private, so outside code cannot create any
 * instance.
 */
package org.zenmetix.mobile.ui.components.main.content.map.events.filter;

public final class MapEventsFilterViewModel_HiltModules {
  private MapEventsFilterViewModel_HiltModules() {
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
