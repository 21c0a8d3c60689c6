/*
 * Defines one public constant, mapKeyValue, whose value is 0.
 */
package org.zenmetix.mobile.ui.components.main.content.map.community.addphoto;

public final class AddPhotoViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int mapKeyValue = 0;
}
