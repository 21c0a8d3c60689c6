package org.zenmetix.mobile.ui.components.main.content.home.notificationcenter.newsdetails;

import javax.inject.Provider;

/**
 * Every call to get() ends in a NullPointerException, so no caller ever receives a value.
 */
public final class NewsDetailViewModel_Factory implements Provider {
  @Override
  public final Object get() {
    // Always fails: this factory cannot provide an instance.
    throw null;
  }
}
