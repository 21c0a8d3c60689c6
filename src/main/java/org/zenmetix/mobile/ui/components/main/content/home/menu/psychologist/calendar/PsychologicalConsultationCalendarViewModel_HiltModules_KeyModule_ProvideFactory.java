/*
 * A stateless Provider whose get returns the shared Boolean.TRUE object on every call. The nested
 * holder builds one instance of the outer class while its own static initializer runs, and its
 * private constructor keeps it from being instantiated.
 */
package org.zenmetix.mobile.ui.components.main.content.home.menu.psychologist.calendar;

import javax.inject.Provider;

public final class PsychologicalConsultationCalendarViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {

    public static final class InstanceHolder {
        static {
            new PsychologicalConsultationCalendarViewModel_HiltModules_KeyModule_ProvideFactory();
        }

        private InstanceHolder() {
        }
    }

    @Override
    public final Object get() {
        return Boolean.TRUE;
    }
}
