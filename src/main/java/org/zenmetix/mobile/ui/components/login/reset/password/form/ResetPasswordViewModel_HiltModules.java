/*
 * Groups two nested holder classes; every constructor is private, so no code outside this class
 * can create any of them.
 */
package org.zenmetix.mobile.ui.components.login.reset.password.form;

public final class ResetPasswordViewModel_HiltModules {
  private ResetPasswordViewModel_HiltModules() {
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
