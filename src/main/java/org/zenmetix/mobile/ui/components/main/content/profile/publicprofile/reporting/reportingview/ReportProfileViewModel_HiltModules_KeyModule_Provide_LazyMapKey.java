package org.zenmetix.mobile.ui.components.main.content.profile.publicprofile.reporting.reportingview;

/**
 * Holds the lazy map key id for the contribution from {@link
 * ReportProfileViewModel_HiltModules.KeyModule}.
 */
public final class ReportProfileViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Compile-time constant: code reading it gets 0 inlined and needs recompiling on change.
   */
  public static final int provideKeyId = 0;
}
