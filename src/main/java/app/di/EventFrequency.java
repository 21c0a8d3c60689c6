package app.di;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Base of the activity's retained component, the one that survives the activity's recreation: it
 * builds the activity's component for the activity component manager.
 */
public abstract class EventFrequency implements GeneratedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint {
}
