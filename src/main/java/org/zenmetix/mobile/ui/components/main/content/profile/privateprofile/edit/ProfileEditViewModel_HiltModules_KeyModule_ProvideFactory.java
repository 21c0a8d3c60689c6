/*
 * Provider returning the shared Boolean.TRUE instance from every get call; its nested holder
 * constructs one factory once, when the holder is first initialized.
 */
package org.zenmetix.mobile.ui.components.main.content.profile.privateprofile.edit;

import javax.inject.Provider;

public final class ProfileEditViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
    @Override
    public final Object get() {
        return Boolean.TRUE;
    }

    public static final class InstanceHolder {
        static {
            new ProfileEditViewModel_HiltModules_KeyModule_ProvideFactory();
        }

        private InstanceHolder() {}
    }
}
