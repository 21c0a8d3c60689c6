/*
 * Groups two nested classes, KeyModule and the abstract BindsModule; like the outer class, both
 * have only private constructors.
 */
package org.zenmetix.mobile.ui.components.main.content.home;

public final class HomeViewModel_HiltModules {
  private HomeViewModel_HiltModules() {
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
