/*
 * Holds a single static final int, value, set to 0 and inlined by the compiler wherever used.
 */
package org.zenmetix.mobile.ui.components.main.content.home.menu.sendnewfeatures;

public final class SendNewFeaturesViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int value = 0;
}
