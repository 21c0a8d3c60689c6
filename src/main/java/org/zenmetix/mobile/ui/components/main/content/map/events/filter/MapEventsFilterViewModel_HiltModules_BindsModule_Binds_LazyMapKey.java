/*
 * Declares one compile-time constant that compilers copy into referencing classes.
 */
package org.zenmetix.mobile.ui.components.main.content.map.events.filter;

public final class MapEventsFilterViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int MARKER = 0;
}
