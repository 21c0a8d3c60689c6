/*
 * Groups two nested classes, KeyModule and the abstract BindsModule, inside an outer class; all
 * three have only private constructors, so none can be created from outside.
 */
package org.zenmetix.mobile.ui.components.main.content.events.periodic.signup;

public final class SignUpPeriodicEventViewModel_HiltModules {
  private SignUpPeriodicEventViewModel_HiltModules() {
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
