/*
 * Declares an empty final class with no fields or methods.
 */
package org.zenmetix.mobile.ui.components.main.content.events.filter;

public final class EventsFilterViewModelKt {
}
