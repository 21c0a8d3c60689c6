package org.zenmetix.mobile.ui.components.main.content.profile.publicprofile;

/**
 * Holds the lazy map key id for the contribution from {@link
 * ProfilePublicViewModel_HiltModules.KeyModule}.
 */
public final class ProfilePublicViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Compile-time constant: code reading it gets 0 inlined and needs recompiling on change.
   */
  public static final int provideKeyId = 0;
}
