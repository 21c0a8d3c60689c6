/*
 * Provider that creates a fresh EventDatesFactory on every get() call. InstanceHolder constructs
 * one provider during its class initialization.
 */
package org.zenmetix.mobile.ui.components.main.content.events.details.factory;

import javax.inject.Provider;

public final class EventDatesFactory_Factory implements Provider {
    @Override
    public final Object get() {
        return new EventDatesFactory();
    }

    public final static class InstanceHolder {
        static {
            new EventDatesFactory_Factory();
        }

        private InstanceHolder() {
        }
    }
}
