package org.zenmetix.mobile.ui.components.main.content.home.news.list;

import inject.InstanceSource;

public final class NewsListViewModel_Factory implements InstanceSource {
  @Override
  public final Object get() {
    throw null;
  }
}
