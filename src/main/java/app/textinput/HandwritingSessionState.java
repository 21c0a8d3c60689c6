package app.textinput;

import h0.c0;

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
    public final c0 progress;

    public HandwritingSessionState() {
        this.job = new AtomicReference(null);
        this.progress = h0.d_2.N(0.0f);
    }
}
