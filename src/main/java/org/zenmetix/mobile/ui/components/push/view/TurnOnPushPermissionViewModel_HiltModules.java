/*
 * Groups the push permission view model's nested BindsModule (abstract) and KeyModule under one
 * outer class. All three have private constructors and no members.
 */
package org.zenmetix.mobile.ui.components.push.view;

public final class TurnOnPushPermissionViewModel_HiltModules {
  private TurnOnPushPermissionViewModel_HiltModules() {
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
