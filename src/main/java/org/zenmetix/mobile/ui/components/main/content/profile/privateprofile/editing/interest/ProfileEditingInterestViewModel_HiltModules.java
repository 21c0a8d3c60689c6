/*
 * Nests two holder classes in an outer class, and all three constructors are private, so no class
 * outside this one can instantiate any of them.
 */
package org.zenmetix.mobile.ui.components.main.content.profile.privateprofile.editing.interest;

public final class ProfileEditingInterestViewModel_HiltModules {
  private ProfileEditingInterestViewModel_HiltModules() {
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
