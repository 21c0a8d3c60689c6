/*
 * Holds a single static final int, value, fixed at 0 and inlined wherever it is read.
 */
package org.zenmetix.mobile.ui.components.main.content.home.menu.schedule;

public final class ScheduleYearViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int value = 0;
}
