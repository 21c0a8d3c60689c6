/*
 * Groups two nested holder classes under an outer class; every constructor here is private, so
 * other classes cannot create any instance.
 */
package org.zenmetix.mobile.ui.components.main.content.profile.privateprofile.editing.social;

public final class ProfileEditingSocialListViewModel_HiltModules {
  private ProfileEditingSocialListViewModel_HiltModules() {
  }

  public static abstract class BindsModule {
    private BindsModule() {
    }
  }

  public static final class KeyModule {
    private KeyModule() {
    }
  }
}
