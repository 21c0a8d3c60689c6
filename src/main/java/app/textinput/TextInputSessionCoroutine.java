/*
 * Coroutine body that replaces the job held in a HandwritingSessionState. It takes the previous
 * job out of the shared reference and empties it in one atomic step. It then launches a new job in
 * the given scope through SessionJobStarter, which receives that previous job. Finally it tries to
 * store the new job in the now-empty slot, and it returns a Boolean that tells whether the store
 * succeeded.
 */
package app.textinput;

import V8.c0;
import V8.q0_2;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import java.util.concurrent.atomic.AtomicReference;

public final class TextInputSessionCoroutine extends SuspendLambda implements Function2 {
    public Object scope;
    public final HandwritingSessionState state;

    public TextInputSessionCoroutine(HandwritingSessionState handwritingSessionState, Continuation continuation) {
        // Arity 2 matches invoke, which receives the scope and the continuation.
        super(2, continuation);
        this.state = handwritingSessionState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        TextInputSessionCoroutine textInputSessionCoroutine = new TextInputSessionCoroutine(this.state, continuation);
        // The scope given to create is kept so invokeSuspend can read it as the coroutine scope.
        textInputSessionCoroutine.scope = obj;
        return textInputSessionCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((TextInputSessionCoroutine) create((V8.x_2) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        M3.A_2.t(obj);
        V8.x_2 coroutineScope = (V8.x_2) this.scope;
        final HandwritingSessionState handwritingSessionState = this.state;
        // getAndSet(null) hands the old job to the starter and clears the slot in one step, so two
        // concurrent runs cannot both receive the same old job.
        final q0_2 newJob = V8.z_2.w(coroutineScope, null, null, new SessionJobStarter((c0) handwritingSessionState.job.getAndSet(null), handwritingSessionState, null), 3);
        final AtomicReference atomicReference = handwritingSessionState.job;
        // Store the new job unless another one has been stored in the meantime.
        while (true) {
            boolean stored;
            // compareAndSet succeeds only while the slot is empty. If it fails but the slot reads
            // null again, the attempt repeats; if another job already sits there, the new job is
            // not stored and false is returned.
            if (atomicReference.compareAndSet(null, newJob)) {
                stored = true;
            } else {
                if (atomicReference.get() == null) {
                    continue;
                }
                stored = false;
            }
            return stored;
        }
    }
}
