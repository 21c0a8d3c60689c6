/*
 * Groups two nested module classes, KeyModule and BindsModule, each with only a private
 * constructor.
 */
package org.zenmetix.mobile.ui.components.login;

public final class LoginViewModel_HiltModules {
  private LoginViewModel_HiltModules() {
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
