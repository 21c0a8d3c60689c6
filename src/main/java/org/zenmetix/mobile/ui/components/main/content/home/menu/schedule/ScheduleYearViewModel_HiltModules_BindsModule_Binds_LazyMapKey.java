/*
 * Holds one compile-time int constant, 0, which the compiler copies into each class that reads it.
 */
package org.zenmetix.mobile.ui.components.main.content.home.menu.schedule;

public final class ScheduleYearViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int value = 0;
}
