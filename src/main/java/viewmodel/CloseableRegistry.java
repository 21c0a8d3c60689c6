package viewmodel;

import android.os.Looper;

import java.util.HashSet;
import java.util.Iterator;

import y3.ComposeNodeUpdater;

import y8.Clip;

public final class CloseableRegistry {
    public final HashSet closeables = new HashSet<>();

    /**
     * Throws when called off the main thread or while any closeable is still registered.
     */
    public final void ensureEmpty() {
        // The main thread is looked up once and cached.
        if (Clip.g == null) {
            Clip.g = Looper.getMainLooper().getThread();
        }
        if (Thread.currentThread() != Clip.g) {
            throw new IllegalStateException("Must be called on the Main thread.");
        }

        Iterator closeableIterator = closeables.iterator();

        if (closeableIterator.hasNext()) {
            // The returned value is thrown, so a non-empty set never returns normally.
            throw ComposeNodeUpdater.k(closeableIterator);
        }
    }
}
