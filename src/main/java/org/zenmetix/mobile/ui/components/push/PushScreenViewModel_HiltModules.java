/*
 * Groups the push screen view model's nested BindsModule (abstract) and KeyModule under one outer
 * class. All three have private constructors and no members.
 */
package org.zenmetix.mobile.ui.components.push;

public final class PushScreenViewModel_HiltModules {
  private PushScreenViewModel_HiltModules() {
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
