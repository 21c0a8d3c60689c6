/*
 * Implements javax.inject.Provider with a get() that never hands back an object, so no caller
 * receives an instance from it.
 */
package org.zenmetix.mobile.ui.components.main.content.events.reasonforcancellation;

import javax.inject.Provider;

public final class EventsReasonForCancellationViewModel_Factory implements Provider {
  @Override
  public final Object get() {
    // Always fails with a NullPointerException.
    throw null;
  }
}
