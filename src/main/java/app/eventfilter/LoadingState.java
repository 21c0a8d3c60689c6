/*
 * Holds one observable boolean flag in a mutable state flow whose starting value is true.
 */
package app.eventfilter;

import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Przepływ flagi ładowania, początkowo `true`.
 */
public final class LoadingState {

    public final MutableStateFlow<Boolean> showToolbar = StateFlowKt.MutableStateFlow(Boolean.TRUE);

}
