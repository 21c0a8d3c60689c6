package org.zenmetix.mobile.ui.components.main.content.events.addoredit.address;

import d8.c_2;

/**
 * Stateless: with no fields, separate instances are indistinguishable from each other.
 */
public final class EventAddressViewModel_Factory implements c_2 {
  @Override
  public final Object get() {
    // Always fails with a NullPointerException.
    throw null;
  }
}
