package org.zenmetix.mobile.ui.components.main.content.profile.publicprofile.reporting.reportingview;

/**
 * Holds the lazy map key id for the binding in {@link
 * ReportProfileViewModel_HiltModules.BindsModule}.
 */
public final class ReportProfileViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Compile-time constant, so uses are inlined and must be recompiled if it changes.
   */
  public static final int bindsKeyId = 0;
}
