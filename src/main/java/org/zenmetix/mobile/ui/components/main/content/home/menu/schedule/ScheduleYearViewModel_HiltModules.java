/*
 * Holds two empty nested classes. All three constructors are private, so no code outside this file
 * can create any of them.
 */
package org.zenmetix.mobile.ui.components.main.content.home.menu.schedule;

public final class ScheduleYearViewModel_HiltModules {
  private ScheduleYearViewModel_HiltModules() {}

  public static abstract class BindsModule {
    private BindsModule() {}
  }

  public static final class KeyModule {
    private KeyModule() {}
  }
}
