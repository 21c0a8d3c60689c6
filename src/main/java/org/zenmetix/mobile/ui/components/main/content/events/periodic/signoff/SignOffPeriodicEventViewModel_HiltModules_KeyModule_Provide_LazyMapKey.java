/*
 * Holds a single public compile-time int constant and no other members.
 */
package org.zenmetix.mobile.ui.components.main.content.events.periodic.signoff;

public final class SignOffPeriodicEventViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int defaultKey = 0;
}
