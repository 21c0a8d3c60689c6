/*
 * Cannot be instantiated, and holds two nested module classes whose private constructors and lack
 * of members leave them as markers.
 */
package org.zenmetix.mobile.ui.components.main.content.events.list;

public final class EventsViewModel_HiltModules {
  private EventsViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }
  }

  public static final class KeyModule {
    private KeyModule() {
    }
  }
}
