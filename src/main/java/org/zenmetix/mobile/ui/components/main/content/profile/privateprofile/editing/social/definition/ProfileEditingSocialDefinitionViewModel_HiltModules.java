/*
 * Holds two nested classes inside an outer class; each of the three constructors is private, so
 * none can be instantiated from other classes.
 */
package org.zenmetix.mobile.ui.components.main.content.profile.privateprofile.editing.social.definition;

public final class ProfileEditingSocialDefinitionViewModel_HiltModules {
  private ProfileEditingSocialDefinitionViewModel_HiltModules() {
  }

  /**
   * Being abstract as well, this class cannot be instantiated even from within the enclosing
   * class.
   */
  public static abstract class BindsModule {
    private BindsModule() {
    }
  }

  public static final class KeyModule {
    private KeyModule() {
    }
  }
}
