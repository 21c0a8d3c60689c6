/*
 * Continuation frame for a suspending call to Z_2.l, with fields that keep a state, a scroll
 * state, coordinates, the resumed result and a label across suspension.
 */
package app.selection;

import B8.Continuation;
import D8.ContinuationImpl;
import Y.Z_2;

public final class LayoutContinuation extends ContinuationImpl {

    public L0.C_2 state;

    public U.q0_2 scrollState;

    public L0.p coordinates;

    public Object result;

    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets label's sign bit before re-entering Z_2.l with this frame, so the call resumes
        // rather than starts afresh.
        this.label |= Integer.MIN_VALUE;
        return Z_2.l(null, null, null, this);
    }

    public LayoutContinuation(Continuation completion) {
        super(completion);
    }
}
