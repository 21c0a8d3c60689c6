/*
 * Exposes the int constant 0, which the Java compiler inlines wherever it is read.
 */
package org.zenmetix.mobile.ui.components.main.content.profile.blocked;

public final class ProfileBlockedBottomSheetViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    public static final int mapKeyIndex = 0;
}
