package org.zenmetix.mobile.ui.components.main.content.events.list.factory;

import d8.c_2;

/**
 * Callers of get() must expect an exception rather than an instance.
 */
public final class GetEventsListParamsFactory_Factory implements c_2 {
  // Always fails with a NullPointerException.
  @Override
  public final Object get() {
    throw null;
  }
}
