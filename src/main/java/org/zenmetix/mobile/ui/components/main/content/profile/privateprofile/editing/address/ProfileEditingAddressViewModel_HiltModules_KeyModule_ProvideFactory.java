/*
 * Provider that returns the shared Boolean.TRUE instance from every get call, so all results are
 * one object; its nested holder constructs a single factory on first initialization.
 */
package org.zenmetix.mobile.ui.components.main.content.profile.privateprofile.editing.address;

import javax.inject.Provider;

public final class ProfileEditingAddressViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
    @Override
    public final Object get() {
        return Boolean.TRUE;
    }

    public static final class InstanceHolder {
        static {
            new ProfileEditingAddressViewModel_HiltModules_KeyModule_ProvideFactory();
        }

        private InstanceHolder() {}
    }
}
