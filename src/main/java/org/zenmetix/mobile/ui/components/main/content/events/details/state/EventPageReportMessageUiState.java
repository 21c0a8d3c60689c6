/*
 * Immutable pair of an event id and a message id with value-based equality, hashing and text form.
 * Both fields are final primitives, so equal instances stay equal.
 */
package org.zenmetix.mobile.ui.components.main.content.events.details.state;

public final class EventPageReportMessageUiState {
    public final long idEvent;

    public final long idMessage;

    public EventPageReportMessageUiState(long idEvent, long idMessage) {
        this.idEvent = idEvent;
        this.idMessage = idMessage;
    }

    /**
     * Two states are equal only when both idEvent and idMessage match; other types, including
     * null, give false.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof EventPageReportMessageUiState))
            return false;
        EventPageReportMessageUiState state = (EventPageReportMessageUiState) other;
        if (this.idEvent != state.idEvent)
            return false;
        return this.idMessage == state.idMessage;
    }

    @Override
    public final int hashCode() {
        int hash = Long.hashCode(this.idEvent);
        int result = hash * 31;
        hash = Long.hashCode(this.idMessage);
        result += hash;
        return result;
    }

    /**
     * For idEvent=1 and idMessage=2 this yields "EventPageReportMessageUiState(idEvent=1,
     * idMessage=2)".
     */
    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("EventPageReportMessageUiState(idEvent=");
        builder.append(this.idEvent);
        builder.append(", idMessage=");
        return builder.append(this.idMessage).append(")").toString();
    }
}
