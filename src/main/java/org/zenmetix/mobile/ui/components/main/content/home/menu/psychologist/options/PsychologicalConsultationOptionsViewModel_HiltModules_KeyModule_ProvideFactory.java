package org.zenmetix.mobile.ui.components.main.content.home.menu.psychologist.options;

import d8.c_2;

public final class PsychologicalConsultationOptionsViewModel_HiltModules_KeyModule_ProvideFactory implements c_2 {

    public static final class InstanceHolder {
        static {
            new PsychologicalConsultationOptionsViewModel_HiltModules_KeyModule_ProvideFactory();
        }

        private InstanceHolder() {
        }
    }

    /**
     * Always returns the shared Boolean.TRUE instance, so callers get the same object every time.
     */
    @Override
    public final Object get() {
        return Boolean.TRUE;
    }
}
