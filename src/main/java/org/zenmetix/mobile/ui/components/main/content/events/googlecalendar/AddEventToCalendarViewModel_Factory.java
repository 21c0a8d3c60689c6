/*
 * A raw javax.inject Provider with one get method, no fields and no constructor arguments.
 */
package org.zenmetix.mobile.ui.components.main.content.events.googlecalendar;

import javax.inject.Provider;

public final class AddEventToCalendarViewModel_Factory implements Provider {
  // Always fails with a NullPointerException.
  @Override
  public final Object get() {
    throw null;
  }
}
