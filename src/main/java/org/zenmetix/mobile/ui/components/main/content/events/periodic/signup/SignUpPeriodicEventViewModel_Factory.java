package org.zenmetix.mobile.ui.components.main.content.events.periodic.signup;

import d8.c_2;

/**
 * Holds no state; every get() call behaves identically.
 */
public final class SignUpPeriodicEventViewModel_Factory implements c_2 {
  @Override
  public final Object get() {
    // Always fails with a NullPointerException.
    throw null;
  }
}
