/*
 * Holds one compile-time int constant, 0, which the compiler inlines at each point of use.
 */
package org.zenmetix.mobile.ui.components.main.content.home.menu.sendnewfeatures;

public final class SendNewFeaturesViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int value = 0;
}
