package org.zenmetix.mobile.ui.components.main.content.home.menu.schedule;

import d8.c_2;

public final class ScheduleYearViewModel_Factory implements c_2 {
  @Override
  public final Object get() {
    // Always fails with a NullPointerException
    throw null;
  }
}
