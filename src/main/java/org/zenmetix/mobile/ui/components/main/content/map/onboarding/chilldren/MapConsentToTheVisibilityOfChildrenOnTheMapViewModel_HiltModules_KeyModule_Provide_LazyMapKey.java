/*
 * Holds a single compile-time constant index, zero, exposed in a public static field.
 */
package org.zenmetix.mobile.ui.components.main.content.map.onboarding.chilldren;

public final class MapConsentToTheVisibilityOfChildrenOnTheMapViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int provideMapKeyIndex = 0;
}
