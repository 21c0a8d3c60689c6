/*
 * Activity-level scope under AppComponent: it keeps the parent and a DoubleCheck-cached
 * RetainedLifecycleImpl, and its builder hands out a MainActivityInjector bound to both
 * components.
 */
package app.di;

import android.app.Activity;

import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class ActivityComponent extends EventFrequency {

    public final AppComponent parent;

    public final ActivityComponent self = this;

    public final Provider provider;

    public ActivityComponent(AppComponent parent) {
        this.parent = parent;
        provider = DoubleCheck.provider(new HolderProvider());
    }


    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
        return new ActivityComponentBuilder() {
            @Override
            public ActivityComponentBuilder activity(Activity activity) {
                // The activity is not stored; each build() makes a new MainActivityInjector
                // sharing this component.
                return this;
            }

            @Override
            public Object build() {
                return new MainActivityInjector(parent, self);
            }
        };
    }
}
