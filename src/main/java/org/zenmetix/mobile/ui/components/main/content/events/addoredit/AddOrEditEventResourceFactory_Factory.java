/*
 * A raw javax.inject Provider whose get method throws on every call instead of returning an
 * object.
 */
package org.zenmetix.mobile.ui.components.main.content.events.addoredit;

import javax.inject.Provider;

public final class AddOrEditEventResourceFactory_Factory implements Provider {
  @Override
  public final Object get() {
    // Always fails with a NullPointerException.
    throw null;
  }
}
