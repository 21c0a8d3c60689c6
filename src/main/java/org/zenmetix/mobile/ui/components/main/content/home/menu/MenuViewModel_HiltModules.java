/*
 * Groups two nested classes; all three constructors are private, so no outside code can create any
 * of them.
 */
package org.zenmetix.mobile.ui.components.main.content.home.menu;

public final class MenuViewModel_HiltModules {
  private MenuViewModel_HiltModules() {}

  public abstract static class BindsModule {
    private BindsModule() {}
  }

  public static final class KeyModule {
    private KeyModule() {}
  }
}
