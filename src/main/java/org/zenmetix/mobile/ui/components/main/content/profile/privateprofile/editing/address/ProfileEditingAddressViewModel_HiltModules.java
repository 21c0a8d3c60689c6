/*
 * Outer class holding two nested classes, where every constructor is private, so no instance of
 * any of them can be created outside.
 */
package org.zenmetix.mobile.ui.components.main.content.profile.privateprofile.editing.address;

public final class ProfileEditingAddressViewModel_HiltModules {
    private ProfileEditingAddressViewModel_HiltModules() {}

    public static abstract class BindsModule {
        private BindsModule() {}
    }

    public static final class KeyModule {
        private KeyModule() {}
    }
}
