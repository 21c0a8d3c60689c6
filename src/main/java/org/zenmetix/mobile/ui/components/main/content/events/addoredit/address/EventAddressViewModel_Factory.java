/*
 * Implements the raw Provider type, but get throws on each call and yields nothing.
 */
package org.zenmetix.mobile.ui.components.main.content.events.addoredit.address;

import javax.inject.Provider;

public final class EventAddressViewModel_Factory implements Provider {
  @Override
  public final Object get() {
    // Always fails with a NullPointerException.
    throw null;
  }
}
