package org.zenmetix.mobile.ui.components.main.content.profile.privateprofile.editing.social.definition;

/**
 * Holds the lazy map key id for the contribution from {@link
 * ProfileEditingSocialDefinitionViewModel_HiltModules.KeyModule}.
 */
public final class ProfileEditingSocialDefinitionViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Compile-time constant: code reading it gets 0 inlined and needs recompiling on any change.
   */
  public static final int provideKeyId = 0;
}
