/*
 * Implements javax.inject Provider for the events filter view model, with get() as its only
 * member.
 */
package org.zenmetix.mobile.ui.components.main.content.events.filter;

import javax.inject.Provider;

public final class EventsFilterViewModel_Factory implements Provider {
    @Override
    public final Object get() {
        throw null;
    }
}
