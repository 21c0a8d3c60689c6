package app.textinput;

import androidx.compose.runtime.MutableFloatState;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Holds the currently running session job and a float state.
 */
public final class HandwritingSessionState {
    /**
     * Null while no job is stored; the session coroutine swaps it using getAndSet and
     * compareAndSet.
     */
    public final AtomicReference job;
    public final MutableFloatState progress;

    public HandwritingSessionState() {
        this.job = new AtomicReference(null);
        this.progress = androidx.compose.runtime.PrimitiveSnapshotStateKt.mutableFloatStateOf(0.0f);
    }
}
