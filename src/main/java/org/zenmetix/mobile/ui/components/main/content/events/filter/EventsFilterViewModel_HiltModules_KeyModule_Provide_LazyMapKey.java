/*
 * Exposes keyValue as a compile-time int constant of zero, inlined into readers.
 */
package org.zenmetix.mobile.ui.components.main.content.events.filter;

public final class EventsFilterViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    public static final int keyValue = 0;
}
