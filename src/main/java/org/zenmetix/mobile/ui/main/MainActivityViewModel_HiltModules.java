/*
 * Groups nested KeyModule and BindsModule; all three classes have private constructors only.
 */
package org.zenmetix.mobile.ui.main;

public final class MainActivityViewModel_HiltModules {
  private MainActivityViewModel_HiltModules() {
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
