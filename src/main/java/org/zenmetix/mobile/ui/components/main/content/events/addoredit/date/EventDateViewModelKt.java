/*
 * Declares an empty public final class with no fields, methods or behavior.
 */
package org.zenmetix.mobile.ui.components.main.content.events.addoredit.date;

public final class EventDateViewModelKt {
}
