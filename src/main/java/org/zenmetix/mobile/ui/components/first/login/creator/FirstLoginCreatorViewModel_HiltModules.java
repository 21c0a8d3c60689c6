/*
 * Groups two nested module classes, KeyModule and BindsModule, each with only a private
 * constructor and no fields or methods.
 */
package org.zenmetix.mobile.ui.components.first.login.creator;

public final class FirstLoginCreatorViewModel_HiltModules {
  private FirstLoginCreatorViewModel_HiltModules() {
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
