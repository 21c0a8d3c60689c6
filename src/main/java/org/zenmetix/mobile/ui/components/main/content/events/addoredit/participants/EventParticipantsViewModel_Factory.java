package org.zenmetix.mobile.ui.components.main.content.events.addoredit.participants;

import d8.c_2;

/**
 * get() here never returns an instance; callers must not expect a value from it.
 */
public final class EventParticipantsViewModel_Factory implements c_2 {
    @Override
    public final Object get() {
        throw null;
    }
}
