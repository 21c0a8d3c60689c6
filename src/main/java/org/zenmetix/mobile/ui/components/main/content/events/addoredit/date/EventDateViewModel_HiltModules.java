/*
 * Wraps two nested classes with no members, KeyModule and abstract BindsModule; private
 * constructors keep all three from being created elsewhere.
 */
package org.zenmetix.mobile.ui.components.main.content.events.addoredit.date;

public final class EventDateViewModel_HiltModules {
  private EventDateViewModel_HiltModules() {}

  public static final class KeyModule {
    private KeyModule() {}
  }

  public abstract static class BindsModule {
    private BindsModule() {}
  }
}
