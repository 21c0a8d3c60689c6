package org.zenmetix.mobile.ui.components.main.content.home.notificationcenter.newsdetails.factory;

import d8.c_2;

/**
 * Every call to get() ends in a NullPointerException, so no caller ever receives a value.
 */
public final class NewsContentTypeFactory_Factory implements c_2 {
  @Override
  public final Object get() {
    // Always fails: this factory cannot provide an instance.
    throw null;
  }
}
