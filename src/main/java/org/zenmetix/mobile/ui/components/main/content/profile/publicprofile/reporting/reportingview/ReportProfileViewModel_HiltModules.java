/*
 * Groups two nested holder classes under an outer class, and all three constructors are private,
 * so other classes cannot instantiate them.
 */
package org.zenmetix.mobile.ui.components.main.content.profile.publicprofile.reporting.reportingview;

public final class ReportProfileViewModel_HiltModules {
  private ReportProfileViewModel_HiltModules() {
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
