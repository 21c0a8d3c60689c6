package org.zenmetix.mobile.ui.components.main.content.profile.privateprofile.editing.social.definition;

/**
 * Holds the lazy map key id for the binding in {@link
 * ProfileEditingSocialDefinitionViewModel_HiltModules.BindsModule}.
 */
public final class ProfileEditingSocialDefinitionViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Compile-time constant, so every use is inlined and must be recompiled if it changes.
   */
  public static final int bindsKeyId = 0;
}
