package org.zenmetix.mobile.ui.components.main.content.events.addoredit.validator;

import d8.c_2;

public final class EventDetailsValidator_Factory implements c_2 {
    /**
     * Builds a new validator on every call, so instances are never shared between callers.
     */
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
