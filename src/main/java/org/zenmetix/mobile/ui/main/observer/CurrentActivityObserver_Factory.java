/*
 * Raw javax.inject Provider whose get method is typed to return Object.
 */
package org.zenmetix.mobile.ui.main.observer;

import javax.inject.Provider;

public final class CurrentActivityObserver_Factory implements Provider {
  @Override
  public Object get() {
    throw null;
  }
}
