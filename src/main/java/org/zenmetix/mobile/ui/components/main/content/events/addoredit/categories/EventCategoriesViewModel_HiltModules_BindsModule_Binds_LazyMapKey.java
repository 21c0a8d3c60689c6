/*
 * Defines a lone public compile-time int constant, KEY, holding zero.
 */
package org.zenmetix.mobile.ui.components.main.content.events.addoredit.categories;

public final class EventCategoriesViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int KEY = 0;
}
