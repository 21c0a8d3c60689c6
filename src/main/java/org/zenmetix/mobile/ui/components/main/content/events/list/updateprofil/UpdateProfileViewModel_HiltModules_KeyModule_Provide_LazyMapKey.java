/*
 * Holds a single public compile-time int constant and no other members.
 */
package org.zenmetix.mobile.ui.components.main.content.events.list.updateprofil;

public final class UpdateProfileViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int defaultKey = 0;
}
