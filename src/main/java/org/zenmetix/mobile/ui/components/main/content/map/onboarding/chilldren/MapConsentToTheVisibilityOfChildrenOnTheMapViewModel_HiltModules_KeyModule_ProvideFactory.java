/*
 * A Provider whose get always returns Boolean.TRUE and never any other value. A nested holder
 * class constructs one instance of it in its static initializer, which runs once when the holder
 * class is first initialized.
 */
package org.zenmetix.mobile.ui.components.main.content.map.onboarding.chilldren;

import javax.inject.Provider;

public final class MapConsentToTheVisibilityOfChildrenOnTheMapViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public final Object get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    static {
      new MapConsentToTheVisibilityOfChildrenOnTheMapViewModel_HiltModules_KeyModule_ProvideFactory();
    }

    private InstanceHolder() {
    }
  }
}
