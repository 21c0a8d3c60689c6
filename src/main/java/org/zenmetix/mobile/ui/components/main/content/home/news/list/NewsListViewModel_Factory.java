package org.zenmetix.mobile.ui.components.main.content.home.news.list;

import javax.inject.Provider;
import app.news.NewsRepository;

/**
 * Builds a new NewsListViewModel on every get(), from the providers of its dependencies.
 */
public final class NewsListViewModel_Factory implements Provider {
  private final Provider<NewsRepository> containerProvider;

  public NewsListViewModel_Factory(Provider<NewsRepository> containerProvider) {
    this.containerProvider = containerProvider;
  }

  @Override
  public final Object get() {
    return new NewsListViewModel(containerProvider.get());
  }
}
