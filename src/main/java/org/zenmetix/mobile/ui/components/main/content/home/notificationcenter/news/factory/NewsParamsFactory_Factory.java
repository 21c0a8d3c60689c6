/*
 * Provider whose get() constructs a new NewsParamsFactory on each call; it has no fields, so it
 * needs no dependencies and keeps no state between calls.
 */
package org.zenmetix.mobile.ui.components.main.content.home.notificationcenter.news.factory;

import javax.inject.Provider;

public final class NewsParamsFactory_Factory implements Provider {
  @Override
  public final Object get() {
    return new NewsParamsFactory();
  }

  public static final class InstanceHolder {
    // Instantiates the factory when the holder is loaded.
    static {
      new NewsParamsFactory_Factory();
    }

    private InstanceHolder() {
    }
  }
}
