/*
 * Holds one observable boolean flag in a mutable state flow whose starting value is false.
 */
package app.eventfilter;

import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Przepływ flagi bezczynności, początkowo `false`.
 */
public final class IdleState {

    public final MutableStateFlow<Boolean> idle = StateFlowKt.MutableStateFlow(Boolean.FALSE);
}
