package org.zenmetix.mobile.ui.components.main.content.map;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import functions.NoArgAction;

/**
 * Runs onStart each time the lifecycle reaches ON_START, so it repeats on every restart. All other
 * events are ignored.
 */
public final class MapStartObserver implements LifecycleEventObserver {

    public final NoArgAction onStart;

    public MapStartObserver(NoArgAction onStart) {
        this.onStart = onStart;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        NoArgAction onStart = this.onStart;
        // The cast below throws ClassCastException for any other NoArgAction type.
        if (event == Lifecycle.Event.ON_START) {
            ((MapViewKt$MapView$2) onStart).invoke();
        }
    }
}
