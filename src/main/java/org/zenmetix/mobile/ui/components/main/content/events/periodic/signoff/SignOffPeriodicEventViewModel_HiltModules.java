/*
 * Cannot be instantiated, and holds two nested module classes, one abstract, whose private
 * constructors and absence of members leave them as bare markers.
 */
package org.zenmetix.mobile.ui.components.main.content.events.periodic.signoff;

public final class SignOffPeriodicEventViewModel_HiltModules {
  private SignOffPeriodicEventViewModel_HiltModules() {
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
