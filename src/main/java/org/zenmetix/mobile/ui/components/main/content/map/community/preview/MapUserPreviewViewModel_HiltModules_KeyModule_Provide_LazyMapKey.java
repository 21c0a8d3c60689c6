/*
 * Holds one compile-time constant; changing it means recompiling its users.
 */
package org.zenmetix.mobile.ui.components.main.content.map.community.preview;

public final class MapUserPreviewViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int MARKER = 0;
}
