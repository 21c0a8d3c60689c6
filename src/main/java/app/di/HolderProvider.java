/*
 * Creates a fresh RetainedLifecycleImpl on each get(); ActivityComponent caches one through
 * DoubleCheck.
 */
package app.di;

import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;

import javax.inject.Provider;

public final class HolderProvider implements Provider {

    @Override
    public final Object get() {
        return new RetainedLifecycleImpl();
    }
}
