/*
 * Provider with no reachable result: every call to get exits by throwing.
 */
package org.zenmetix.mobile.ui.components.main.content.map.community.addphoto;

import javax.inject.Provider;

public final class AddPhotoViewModel_Factory implements Provider {
  @Override
  public final Object get() {
    // Always fails with a NullPointerException.
    throw null;
  }
}
