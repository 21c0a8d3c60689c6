/*
 * Holds two empty nested classes. All three constructors are private, so code outside this file
 * can create none of them.
 */
package org.zenmetix.mobile.ui.components.main.content.home.menu.settings;

public final class SettingsViewModel_HiltModules {
  private SettingsViewModel_HiltModules() {}

  public static abstract class BindsModule {
    private BindsModule() {}
  }

  public static final class KeyModule {
    private KeyModule() {}
  }
}
