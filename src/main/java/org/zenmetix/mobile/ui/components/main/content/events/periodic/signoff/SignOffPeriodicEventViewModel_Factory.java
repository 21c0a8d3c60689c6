package org.zenmetix.mobile.ui.components.main.content.events.periodic.signoff;

import d8.c_2;

/**
 * Callers of get() must expect an exception, never an instance.
 */
public final class SignOffPeriodicEventViewModel_Factory implements c_2 {
  // Always fails with a NullPointerException.
  @Override
  public final Object get() {
    throw null;
  }
}
