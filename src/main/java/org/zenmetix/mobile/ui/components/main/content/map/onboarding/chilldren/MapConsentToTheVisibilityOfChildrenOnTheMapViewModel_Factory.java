package org.zenmetix.mobile.ui.components.main.content.map.onboarding.chilldren;

import d8.c_2;

/**
 * Hilt factory entry for MapConsentToTheVisibilityOfChildrenOnTheMapViewModel, paired with the key
 * and binds modules.
 */
public final class MapConsentToTheVisibilityOfChildrenOnTheMapViewModel_Factory implements c_2 {
  @Override
  public final Object get() {
    throw null;
  }
}
