/*
 * Lifecycle observer that calls the supplied callback whenever its owner reaches ON_START and
 * ignores every other event.
 */
package org.zenmetix.mobile.ui.components.main.content.map;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import kotlin.jvm.functions.Function0;

public final class MapStartObserver implements LifecycleEventObserver {

    public final Function0<?> onStart;

    public MapStartObserver(Function0<?> onStart) {
        this.onStart = onStart;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        Function0<?> onStart = this.onStart;
        // Every ON_START matches, not only the first, so a stop-then-start cycle invokes onStart
        // again.
        if (event == Lifecycle.Event.ON_START) {
            onStart.invoke();
        }
    }
}
