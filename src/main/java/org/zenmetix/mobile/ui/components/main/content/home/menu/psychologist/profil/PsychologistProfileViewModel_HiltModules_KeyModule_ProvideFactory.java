/*
 * A stateless Provider whose get returns the shared Boolean.TRUE object on every call. The nested
 * holder builds one outer instance during its static initialization and blocks outside
 * instantiation.
 */
package org.zenmetix.mobile.ui.components.main.content.home.menu.psychologist.profil;

import javax.inject.Provider;

public final class PsychologistProfileViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {

    public static final class InstanceHolder {
        static {
            new PsychologistProfileViewModel_HiltModules_KeyModule_ProvideFactory();
        }

        private InstanceHolder() {
        }
    }

    @Override
    public final Object get() {
        return Boolean.TRUE;
    }
}
