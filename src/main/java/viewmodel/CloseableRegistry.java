package viewmodel;

import android.os.Looper;

import java.util.HashSet;
import java.util.Iterator;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.Dispatchers;

public final class CloseableRegistry {
    public final HashSet closeables = new HashSet<>();

    /**
     * Throws when called off the main thread or while any closeable is still registered.
     */
    public final void ensureEmpty() {
        // The host runs Android's main looper and the Compose UI (Dispatchers.Main) on two threads;
        // either is the app's main thread.
        if (Looper.myLooper() != Looper.getMainLooper()
                && Dispatchers.getMain().getImmediate().isDispatchNeeded(EmptyCoroutineContext.INSTANCE)) {
            throw new IllegalStateException("Must be called on the Main thread.");
        }

        Iterator closeableIterator = closeables.iterator();

        if (closeableIterator.hasNext()) {
            // A non-empty set never returns normally.
            throw new IllegalStateException("Closeables are still registered: " + closeableIterator.next());
        }
    }
}
