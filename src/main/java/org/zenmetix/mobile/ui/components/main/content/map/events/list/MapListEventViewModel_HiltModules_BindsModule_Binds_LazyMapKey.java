/*
 * Holds a single compile-time constant index, zero, in a public static field.
 */
package org.zenmetix.mobile.ui.components.main.content.map.events.list;

public final class MapListEventViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int bindsMapKeyIndex = 0;
}
