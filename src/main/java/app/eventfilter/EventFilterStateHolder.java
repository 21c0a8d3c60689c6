package app.eventfilter;

import app.event.model.EventCreateOrEditItemModel;
import app.event.model.EventParticipantModel;

import y8.EmptyList;

import Y8.g0_2;
import Y8.m0_2;
import Y8.z0_2;

/**
 * Holder stanu filtra wydarzeń.
 */
public final class EventFilterStateHolder {

    /**
     * The initial form value passed to m0_2.c. The form state held by this class starts from this
     * value.
     */
    public final z0_2 _uiState =
            m0_2.c(new EventCreateOrEditItemModel(0L, null, null, null, null, null, null, null, null, null, null, false,
                    null, null, 0, null, false, null, null, false, 4194303));

    /**
     * Publiczny strumień stanu formularza, tylko do odczytu.
     */
    public final g0_2 uiState = new g0_2(this._uiState);

    /**
     * Stan formularza uczestników.
     */
    public EventParticipantModel formState =
            new EventParticipantModel(null, 0, false, false, false, EmptyList.t, EmptyList.t);

    /**
     * Atomowo ustawia nowy stan formularza.
     *
     * @param state nowy stan [EventCreateOrEditItemModel].
     */
    public final void updateState(EventCreateOrEditItemModel state) {
        // The loop reads the current value again and repeats until flow.k(current, state) returns
        // true. If another writer changes the value between the read and the call, the code
        // retries.
        z0_2 flow;
        Object current;
        do {
            flow = this._uiState;
            current = flow.getValue();
        } while (!flow.k(current, state));
    }
}
