/*
 * Stateless Provider whose get() returns the shared Boolean.TRUE constant on every call, so
 * repeated or concurrent calls all give the very same object.
 */
package org.zenmetix.mobile.ui.components.main.content.home.notificationcenter.newsdetails;

import javax.inject.Provider;

public final class NewsDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public final Object get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    // Instantiates the factory when the holder is loaded.
    static {
      new NewsDetailViewModel_HiltModules_KeyModule_ProvideFactory();
    }

    private InstanceHolder() {
    }
  }
}
