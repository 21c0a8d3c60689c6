/*
 * Keeps the state of a suspended PsychologistPagingSource.load call. When the awaited value
 * arrives, invokeSuspend stores it and calls load again with this same object, so load can
 * continue from the saved index and current fields.
 */
package app.async;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadContinuation extends ContinuationImpl {

    public final PsychologistPagingSource loader;
    public PsychologistPagingSource current;
    public int index;
    public int resultFlags;
    public Object result;

    public LoadContinuation(PsychologistPagingSource loader, Continuation<Object> continuation) {
        super(continuation);
        this.loader = loader;
    }

    // Stores the result, marks the continuation as resumed and re-enters load.
    public final Object invokeSuspend(Object result) {
        this.result = result;
        resultFlags |= Integer.MIN_VALUE;
        return this.loader.load(null, this);
    }
}
