/*
 * A raw Provider implementation with no state, whose get method never returns a value because it
 * throws.
 */
package org.zenmetix.mobile.ui.components.main.content.events.addoredit;

import javax.inject.Provider;

public final class AddOrEditEventViewModel_Factory implements Provider {
  @Override
  public final Object get() {
    // Always fails with a NullPointerException.
    throw null;
  }
}
