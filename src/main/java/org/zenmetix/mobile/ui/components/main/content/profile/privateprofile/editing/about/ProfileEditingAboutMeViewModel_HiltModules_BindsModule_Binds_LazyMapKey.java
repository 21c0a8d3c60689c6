/*
 * Exposes the int constant 0, which the Java compiler inlines at every use.
 */
package org.zenmetix.mobile.ui.components.main.content.profile.privateprofile.editing.about;

public final class ProfileEditingAboutMeViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    public static final int mapKeyIndex = 0;
}
