/*
 * Creates the news details view model from two providers stored at construction, one for a
 * SavedStateHandle and one for a NewsRepository. Nothing is read until get() is called.
 */
package org.zenmetix.mobile.ui.components.main.content.home.news.details;

import javax.inject.Provider;
import androidx.lifecycle.SavedStateHandle;
import app.news.NewsRepository;

/**
 * Builds a new NewsDetailsViewModel on every get(), from the providers of its dependencies.
 */
public final class NewsDetailsViewModel_Factory implements Provider {
  private final Provider<SavedStateHandle> savedStateHandleProvider;
  private final Provider<NewsRepository> newsRepositoryProvider;

  public NewsDetailsViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider, Provider<NewsRepository> newsRepositoryProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.newsRepositoryProvider = newsRepositoryProvider;
  }

  @Override
  public final Object get() {
    // Arguments are evaluated left to right, so the handle is fetched first; if either provider
    // throws, no view model is built and the exception passes to the caller.
    return new NewsDetailsViewModel(savedStateHandleProvider.get(), newsRepositoryProvider.get());
  }
}
