package org.zenmetix.mobile.ui.components.main.content.home.menu.sendnewfeatures;

import d8.c_2;

public final class SendNewFeaturesViewModel_Factory implements c_2 {
  @Override
  public final Object get() {
    // Always fails with a NullPointerException
    throw null;
  }
}
