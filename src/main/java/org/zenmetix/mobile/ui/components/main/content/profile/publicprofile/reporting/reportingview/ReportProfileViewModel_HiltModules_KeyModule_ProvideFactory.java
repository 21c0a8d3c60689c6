/*
 * Supplies a constant Boolean through the raw Provider interface, with a nested holder whose
 * static initializer constructs one instance of this provider.
 */
package org.zenmetix.mobile.ui.components.main.content.profile.publicprofile.reporting.reportingview;

import javax.inject.Provider;

public final class ReportProfileViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public Object get() {
    return true;
  }

  public static final class InstanceHolder {
    static {
      new ReportProfileViewModel_HiltModules_KeyModule_ProvideFactory();
    }

    /**
     * The private constructor means the holder itself is never instantiated from other classes;
     * only its static block runs.
     */
    private InstanceHolder() {
    }
  }
}
