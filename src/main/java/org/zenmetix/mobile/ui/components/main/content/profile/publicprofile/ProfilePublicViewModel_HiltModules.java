/*
 * Nests two holder classes in an outer class; all constructors are private, blocking instantiation
 * from other classes.
 */
package org.zenmetix.mobile.ui.components.main.content.profile.publicprofile;

public final class ProfilePublicViewModel_HiltModules {
  private ProfilePublicViewModel_HiltModules() {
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
