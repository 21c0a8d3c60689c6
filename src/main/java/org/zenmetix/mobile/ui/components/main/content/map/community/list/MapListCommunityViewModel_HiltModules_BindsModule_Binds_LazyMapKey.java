/*
 * Declares one compile-time constant that compilers copy into referencing classes.
 */
package org.zenmetix.mobile.ui.components.main.content.map.community.list;

public final class MapListCommunityViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int MARKER = 0;
}
