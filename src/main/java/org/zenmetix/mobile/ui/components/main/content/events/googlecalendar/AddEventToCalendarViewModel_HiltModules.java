/*
 * Cannot be instantiated, and holds two nested module classes, one abstract, whose private
 * constructors and lack of members leave them as bare markers.
 */
package org.zenmetix.mobile.ui.components.main.content.events.googlecalendar;

public final class AddEventToCalendarViewModel_HiltModules {
  private AddEventToCalendarViewModel_HiltModules() {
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
