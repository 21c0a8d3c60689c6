package org.zenmetix.mobile.ui.components.main.content.profile.privateprofile.editing.interest;

/**
 * Holds the lazy map key id for the binding in {@link
 * ProfileEditingInterestViewModel_HiltModules.BindsModule}.
 */
public final class ProfileEditingInterestViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Compile-time constant, so uses are inlined and must be recompiled if it changes.
   */
  public static final int bindsKeyId = 0;
}
