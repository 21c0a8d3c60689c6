/*
 * Provider that hands back Boolean.TRUE from every get call; the static initializer in
 * InstanceHolder creates a single instance when that holder class is first initialized.
 */
package org.zenmetix.mobile.ui.components.main.content.map.community.addphoto;

import javax.inject.Provider;

public final class AddPhotoViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public final Object get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    static {
      new AddPhotoViewModel_HiltModules_KeyModule_ProvideFactory();
    }

    private InstanceHolder() {
    }
  }
}
