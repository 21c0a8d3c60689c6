/*
 * Holds one public int constant, mapKeyValue, set to zero, and has no other members.
 */
package org.zenmetix.mobile.ui.components.main.content.events.periodic.signup;

public final class SignUpPeriodicEventViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int mapKeyValue = 0;
}
