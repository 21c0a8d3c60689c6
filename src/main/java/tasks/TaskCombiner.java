/*
 * Registers one listener, holding a fresh completion source and an unset AtomicBoolean, on both
 * input tasks under the static resultKey, and returns the value held by that completion source.
 */
package tasks;

import d6.i_2;
import d6.j_2;
import d6.p;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class TaskCombiner {

    public static final A3.c_2 resultKey = new A3.c_2(0);

    public static p combineTasks(i_2 first, i_2 second) {
        S3.c_2 tokenSource = new S3.c_2(27, false);
        Q1.c_2 token = (Q1.c_2) tokenSource.t;

        j_2 taskCompletionSource = new j_2(token);

        AtomicBoolean completed = new AtomicBoolean(false);

        // One listener is shared by both tasks.
        CombinedTaskListener callback = new CombinedTaskListener(taskCompletionSource, completed, tokenSource, 0);

        A3.c_2 key = resultKey;
        first.d(key, callback);
        second.d(key, callback);

        return taskCompletionSource.a;
    }
}
