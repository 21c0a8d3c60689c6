/*
 * Implements Provider with a single get override. No call to that method hands back an object.
 */
package org.zenmetix.mobile.ui.components.main.content.home.menu.sendnewfeatures;

import javax.inject.Provider;

public final class SendNewFeaturesViewModel_Factory implements Provider {
  @Override
  public final Object get() {
    // Always fails with a NullPointerException
    throw null;
  }
}
