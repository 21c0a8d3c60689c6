/*
 * Provider that builds a new EventDetailsValidator on each get() call, so instances are never
 * shared. InstanceHolder constructs one factory during its own class initialization.
 */
package org.zenmetix.mobile.ui.components.main.content.events.addoredit.validator;

import javax.inject.Provider;

public final class EventDetailsValidator_Factory implements Provider {
    @Override
    public final Object get() {
        return new EventDetailsValidator();
    }

    public final static class InstanceHolder {
        static {
            new EventDetailsValidator_Factory();
        }

        private InstanceHolder() {
        }
    }
}
