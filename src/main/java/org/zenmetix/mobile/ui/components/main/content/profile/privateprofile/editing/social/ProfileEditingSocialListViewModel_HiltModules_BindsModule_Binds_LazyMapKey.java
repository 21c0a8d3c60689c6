package org.zenmetix.mobile.ui.components.main.content.profile.privateprofile.editing.social;

/**
 * Holds the lazy map key id for the binding in {@link
 * ProfileEditingSocialListViewModel_HiltModules.BindsModule}.
 */
public final class ProfileEditingSocialListViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Compile-time constant, so uses are inlined and must be recompiled if it changes.
   */
  public static final int bindsKeyId = 0;
}
