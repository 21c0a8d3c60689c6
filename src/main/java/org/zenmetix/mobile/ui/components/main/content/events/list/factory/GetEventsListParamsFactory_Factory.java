/*
 * A raw javax.inject Provider exposing only get, with no fields or constructor arguments.
 */
package org.zenmetix.mobile.ui.components.main.content.events.list.factory;

import javax.inject.Provider;

public final class GetEventsListParamsFactory_Factory implements Provider {
  // Always fails with a NullPointerException.
  @Override
  public final Object get() {
    throw null;
  }
}
