/*
 * Groups two nested module classes, KeyModule and BindsModule, each with only a private
 * constructor and no members.
 */
package org.zenmetix.mobile.ui.components.first.login;

public final class FirstLoginStartViewModel_HiltModules {
  private FirstLoginStartViewModel_HiltModules() {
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
