package org.zenmetix.mobile.ui.components.main.content.home.menu.psychologist.home;

import d8.c_2;

public final class PsychologicalConsultationViewModel_Factory implements c_2 {
    @Override
    public final Object get() {
        throw null;
    }
}
