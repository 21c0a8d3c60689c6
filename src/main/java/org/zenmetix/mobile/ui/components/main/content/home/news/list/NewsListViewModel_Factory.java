package org.zenmetix.mobile.ui.components.main.content.home.news.list;

import javax.inject.Provider;

public final class NewsListViewModel_Factory implements Provider {
  @Override
  public final Object get() {
    throw null;
  }
}
