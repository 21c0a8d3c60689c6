/*
 * Groups a key module and a binds module as two nested classes. The outer class and both nested
 * classes have private constructors, so code elsewhere cannot create an instance of any of them.
 */
package org.zenmetix.mobile.ui.components.main.content.map.onboarding.chilldren;

public final class MapConsentToTheVisibilityOfChildrenOnTheMapViewModel_HiltModules {
  private MapConsentToTheVisibilityOfChildrenOnTheMapViewModel_HiltModules() {
  }

  public static final class KeyModule {
    private KeyModule() {
    }
  }

  public static abstract class BindsModule {
    private BindsModule() {
    }
  }
}
