/*
 * A stateless Provider whose get returns the shared Boolean.TRUE object on every call. The nested
 * holder builds one outer instance during its static initialization, and its private constructor
 * blocks outside instantiation.
 */
package org.zenmetix.mobile.ui.components.main.content.home.menu.psychologist.home;

import javax.inject.Provider;

public final class PsychologicalConsultationViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {

    public static final class InstanceHolder {
        static {
            new PsychologicalConsultationViewModel_HiltModules_KeyModule_ProvideFactory();
        }

        private InstanceHolder() {
        }
    }

    @Override
    public final Object get() {
        return Boolean.TRUE;
    }
}
