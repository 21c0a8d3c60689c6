/*
 * Cancellation listener whose behaviour depends on the kind given at construction. Kind 0 treats
 * the target as an l0_2 and calls e and then f with K_2.b on its d field. Any other kind calls
 * b(null) on the target as a q0_2.
 */
package app.textinput;

import U.e0_2;

import V8.q0_2;

import Y.l0_2;

import a1.K_2;

import android.os.CancellationSignal;

public final class CancelAction implements CancellationSignal.OnCancelListener {
    public final int kind;
    public final Object target;

    public CancelAction(int i, Object instance) {
        this.kind = i;
        this.target = instance;
    }

    @Override
    public final void onCancel() {
        switch (this.kind) {
            case 0:
                // A null target ends the call without effect. d is read again before the second
                // call, so f goes to whatever d holds after e has run.
                l0_2 owner = (l0_2) this.target;
                if (owner != null) {
                    e0_2 state = owner.d;
                    if (state != null) {
                        state.e(K_2.b);
                    }
                    e0_2 currentState = owner.d;
                    if (currentState != null) {
                        currentState.f(K_2.b);
                        return;
                    }
                    return;
                }
                return;
            default:
                ((q0_2) this.target).b(null);
                return;
        }
    }
}
