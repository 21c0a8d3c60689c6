package org.zenmetix.mobile.ui.components.main.content.home.news.details;

import inject.InstanceSource;

public final class NewsDetailsViewModel_Factory implements InstanceSource {
  @Override
  public final Object get() {
    throw null;
  }
}
