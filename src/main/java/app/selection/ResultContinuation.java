/*
 * Continuation frame for a suspending call to Z_2.j, holding a state, the resumed result and a
 * label across suspension.
 */
package app.selection;

import B8.Continuation;
import D8.ContinuationImpl;
import Y.Z_2;

public final class ResultContinuation extends ContinuationImpl {

    public L0.C_2 state;

    public Object result;

    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets label's sign bit before re-entering Z_2.j with this frame.
        this.label |= Integer.MIN_VALUE;
        return Z_2.j(null, this);
    }

    public ResultContinuation(Continuation completion) {
        super(completion);
    }
}
