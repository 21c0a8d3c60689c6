/*
 * Groups two empty nested classes. Each constructor is private, so none of the three classes can
 * be instantiated outside this file.
 */
package org.zenmetix.mobile.ui.components.main.content.home.menu.settings.options.consent;

public final class ConsentViewModel_HiltModules {
  private ConsentViewModel_HiltModules() {}

  public static abstract class BindsModule {
    private BindsModule() {}
  }

  public static final class KeyModule {
    private KeyModule() {}
  }
}
