/*
 * Entry points that run or preview a handwriting gesture only when an input connection is present,
 * handing the actual work to HandwritingGestureProcessor. performHandwritingGesture turns the
 * gesture into an integer result and delivers it to the consumer. When an executor is given,
 * delivery goes through it; otherwise the consumer is called on the current thread.
 * previewHandwritingGesture returns false when there is no connection.
 */
package app.textinput;

import S0.P0_2;

import U.e0_2;

import Y.l0_2;

import android.os.CancellationSignal;
import android.view.inputmethod.HandwritingGesture;
import android.view.inputmethod.PreviewableHandwritingGesture;

import java.util.concurrent.Executor;
import java.util.function.IntConsumer;

/**
 * Performs and previews handwriting gestures and reports the result code to the given consumer.
 */
public final class HandwritingGestureHandler {
    public static final HandwritingGestureHandler INSTANCE = new HandwritingGestureHandler();

    public final void performHandwritingGesture(e0_2 inputConnection, l0_2 textFieldState, HandwritingGesture gesture, P0_2 handwritingParams, Executor executor, IntConsumer resultConsumer, L8.c_2 onTextChanged) {
        int result;
        if (inputConnection != null) {
            result = HandwritingGestureProcessor.INSTANCE.performGesture(inputConnection, gesture, textFieldState, handwritingParams, onTextChanged);
        } else {
            // With no connection, the fixed code 3 is reported in place of a result from the
            // processor.
            result = 3;
        }
        // Without a consumer, the gesture still runs, but its result is dropped.
        if (resultConsumer == null) {
            return;
        }
        if (executor != null) {
            // Delivery is handed to the executor together with the consumer and the result.
            executor.execute(new F1.j_2(resultConsumer, result, 1));
        } else {
            resultConsumer.accept(result);
        }
    }

    public final boolean previewHandwritingGesture(e0_2 inputConnection, l0_2 textFieldState, PreviewableHandwritingGesture gesture, CancellationSignal cancellationSignal) {
        if (inputConnection != null) {
            return HandwritingGestureProcessor.INSTANCE.previewGesture(inputConnection, gesture, textFieldState, cancellationSignal);
        }
        return false;
    }
}
