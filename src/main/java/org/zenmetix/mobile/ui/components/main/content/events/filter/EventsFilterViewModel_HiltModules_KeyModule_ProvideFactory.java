/*
 * Provider returning Boolean.TRUE from every get() call, with no state. InstanceHolder creates one
 * factory instance when that holder class is first initialized.
 */
package org.zenmetix.mobile.ui.components.main.content.events.filter;

import javax.inject.Provider;

public final class EventsFilterViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
    @Override
    public final Object get() {
        return Boolean.TRUE;
    }

    public final static class InstanceHolder {
        static {
            new EventsFilterViewModel_HiltModules_KeyModule_ProvideFactory();
        }

        private InstanceHolder() {
        }
    }
}
