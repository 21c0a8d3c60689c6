package org.zenmetix.mobile.ui.components.main.content.home.news.details;

import javax.inject.Provider;

public final class NewsDetailsViewModel_Factory implements Provider {
  @Override
  public final Object get() {
    throw null;
  }
}
