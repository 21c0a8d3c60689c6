/*
 * Raw Provider with no state whose get method throws instead of returning any instance.
 */
package org.zenmetix.mobile.ui.components.main.content.events.addoredit.date;

import javax.inject.Provider;

public final class EventDateViewModel_Factory implements Provider {
  @Override
  public final Object get() {
    // Always fails with a NullPointerException.
    throw null;
  }
}
