package org.zenmetix.mobile.ui.components.main.content.home.notificationcenter.newsdetails.factory;

import javax.inject.Provider;
import android.content.Context;

/**
 * Builds a new NewsContentTypeResource on every get(), from the providers of its dependencies.
 */
public final class NewsContentTypeResource_Factory implements Provider {
  private final Provider<Context> contextProvider;

  public NewsContentTypeResource_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public final Object get() {
    return new NewsContentTypeResource(contextProvider.get());
  }
}
