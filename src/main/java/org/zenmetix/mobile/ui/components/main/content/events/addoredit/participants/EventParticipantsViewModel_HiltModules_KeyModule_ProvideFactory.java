/*
 * Provider whose get() returns Boolean.TRUE on every call, with no state and no dependence on call
 * order. A nested InstanceHolder builds one factory instance when that holder class is first
 * initialized.
 */
package org.zenmetix.mobile.ui.components.main.content.events.addoredit.participants;

import javax.inject.Provider;

public final class EventParticipantsViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
    @Override
    public final Object get() {
        // Boolean.TRUE is the shared cached constant, so repeated calls return the same object.
        return Boolean.TRUE;
    }

    public final static class InstanceHolder {
        static {
            new EventParticipantsViewModel_HiltModules_KeyModule_ProvideFactory();
        }

        private InstanceHolder() {
        }
    }
}
