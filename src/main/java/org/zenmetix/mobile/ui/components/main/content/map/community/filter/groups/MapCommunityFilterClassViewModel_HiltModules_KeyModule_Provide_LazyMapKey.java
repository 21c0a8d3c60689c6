/*
 * Holds one compile-time constant; changing it means recompiling its users.
 */
package org.zenmetix.mobile.ui.components.main.content.map.community.filter.groups;

public final class MapCommunityFilterClassViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int MARKER = 0;
}
