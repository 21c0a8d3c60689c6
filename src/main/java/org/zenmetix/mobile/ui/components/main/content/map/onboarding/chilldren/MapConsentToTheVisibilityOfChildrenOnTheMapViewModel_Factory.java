/*
 * Supplies objects through the javax.inject Provider interface. It has a single member, the get
 * method, which is its only behaviour.
 */
package org.zenmetix.mobile.ui.components.main.content.map.onboarding.chilldren;

import javax.inject.Provider;

public final class MapConsentToTheVisibilityOfChildrenOnTheMapViewModel_Factory implements Provider {
  @Override
  public final Object get() {
    throw null;
  }
}
