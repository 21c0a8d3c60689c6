/*
 * A javax.inject Provider implementation whose only method, get, takes no input and keeps no
 * state.
 */
package org.zenmetix.mobile.ui.components.main.content.home.menu.psychologist.home;

import javax.inject.Provider;

public final class PsychologicalConsultationViewModel_Factory implements Provider {
    @Override
    public final Object get() {
        throw null;
    }
}
