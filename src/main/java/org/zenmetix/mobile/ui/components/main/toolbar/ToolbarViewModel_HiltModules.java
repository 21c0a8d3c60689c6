/*
 * Groups the toolbar view model's nested BindsModule (abstract) and KeyModule under one outer
 * class. All three have private constructors and no members.
 */
package org.zenmetix.mobile.ui.components.main.toolbar;

public final class ToolbarViewModel_HiltModules {
  private ToolbarViewModel_HiltModules() {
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
