package org.zenmetix.mobile.ui.components.main.content.home.menu.psychologist.calendar;

import d8.c_2;

public final class PsychologicalConsultationCalendarViewModel_Factory implements c_2 {
    @Override
    public final Object get() {
        throw null;
    }
}
