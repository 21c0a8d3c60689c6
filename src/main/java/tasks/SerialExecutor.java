/*
 * Keeps a tail value that each submit replaces, under a lock, with one derived from the previous
 * tail, the wrapped executor and the task; execute bypasses the tail and sends work straight to
 * the executor.
 */
package tasks;

import A2.PotentialAttendees;

import S3.ClickableListItem;

import d6.p;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public final class SerialExecutor implements Executor {
    public final ExecutorService executor;
    
    public final Object lock;
    
    public p tail;
    
    public SerialExecutor(ExecutorService executor) {
        this.executor = executor;
        this.lock = new Object();

        this.tail = ClickableListItem.t(null);
    }

    // Chains the task after the previously submitted one.
    public final p submit(Runnable task) {
        Object obj = this.lock;
        synchronized (obj) {
            // Reading tail, deriving next and storing it form one step under the lock; without it
            // two concurrent submits could read the same tail and one result would be overwritten.
            p next = this.tail.d(executor, 
                new PotentialAttendees(13, task));

            this.tail = next;
            return next;
        }
    }

    @Override
    public final void execute(Runnable command) {
        this.executor.execute(command);
    }
}
