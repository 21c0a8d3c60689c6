/*
 * Groups two nested classes, KeyModule and BindsModule; none can be instantiated from outside,
 * since every constructor is private.
 */
package org.zenmetix.mobile.ui.components.regulations.information;

public final class RegulationsInformationViewModel_HiltModules {
  private RegulationsInformationViewModel_HiltModules() {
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
