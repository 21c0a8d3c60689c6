/*
 * Groups the regulations acceptance view model's nested BindsModule (abstract) and KeyModule under
 * one outer class. All three have private constructors, so none can be created, and none has
 * members.
 */
package org.zenmetix.mobile.ui.components.regulations.acceptance;

public final class RegulationsAcceptanceViewModel_HiltModules {
  private RegulationsAcceptanceViewModel_HiltModules() {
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
