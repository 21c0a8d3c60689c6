/*
 * Groups two empty nested classes. All three constructors are private, so no code outside this
 * file can instantiate them.
 */
package org.zenmetix.mobile.ui.components.main.content.home.menu.settings.options.consent.parent;

public final class ParentConsentsViewModel_HiltModules {
  private ParentConsentsViewModel_HiltModules() {}

  public static abstract class BindsModule {
    private BindsModule() {}
  }

  public static final class KeyModule {
    private KeyModule() {}
  }
}
