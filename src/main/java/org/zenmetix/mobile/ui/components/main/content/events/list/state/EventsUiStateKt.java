/*
 * Declares an empty final class with no fields, methods or explicit constructor.
 */
package org.zenmetix.mobile.ui.components.main.content.events.list.state;

public final class EventsUiStateKt {
}
