package app.eventfilter;

import app.event.model.EventCreateOrEditItemModel;
import app.event.model.EventParticipantModel;

import kotlin.collections.CollectionsKt;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * Holder stanu filtra wydarzeń.
 */
public final class EventFilterStateHolder {

    /**
     * The form state held by this class starts from the empty form (every field at its default).
     */
    public final MutableStateFlow<EventCreateOrEditItemModel> _uiState =
            StateFlowKt.MutableStateFlow(new EventCreateOrEditItemModel());

    /**
     * Publiczny strumień stanu formularza, tylko do odczytu.
     */
    public final StateFlow<EventCreateOrEditItemModel> uiState = FlowKt.asStateFlow(this._uiState);

    /**
     * The same form state, as the form's steps read it.
     */
    public final StateFlow<EventCreateOrEditItemModel> uiStateFlow = this.uiState;

    /**
     * The same form state, as the add/edit screen reads it.
     */
    public final StateFlow<EventCreateOrEditItemModel> event = this.uiState;

    /**
     * Stan formularza uczestników.
     */
    public EventParticipantModel formState =
            new EventParticipantModel(null, 0, false, false, false, CollectionsKt.emptyList(), CollectionsKt.emptyList());

    /**
     * Atomowo ustawia nowy stan formularza.
     *
     * @param state nowy stan [EventCreateOrEditItemModel].
     */
    public final void updateState(EventCreateOrEditItemModel state) {
        // The loop reads the current value again and repeats until compareAndSet(current, state) returns
        // true. If another writer changes the value between the read and the call, the code
        // retries.
        MutableStateFlow<EventCreateOrEditItemModel> flow;
        EventCreateOrEditItemModel current;
        do {
            flow = this._uiState;
            current = flow.getValue();
        } while (!flow.compareAndSet(current, state));
    }

    /**
     * Sets the form state, as the add/edit screen calls it.
     */
    public final void setEvent(EventCreateOrEditItemModel state) {
        updateState(state);
    }
}
