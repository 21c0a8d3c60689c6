/*
 * Provider whose get hands back the cached Boolean.TRUE object on every call, and a nested holder
 * creates one factory during its static initialization.
 */
package org.zenmetix.mobile.ui.components.main.content.profile.privateprofile;

import javax.inject.Provider;

public final class ProfilePrivateViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
    @Override
    public final Object get() {
        return Boolean.TRUE;
    }

    public static final class InstanceHolder {
        static {
            new ProfilePrivateViewModel_HiltModules_KeyModule_ProvideFactory();
        }

        private InstanceHolder() {}
    }
}
