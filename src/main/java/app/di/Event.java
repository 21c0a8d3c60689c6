package app.di;

import dagger.hilt.internal.GeneratedComponent;

import org.zenmetix.mobile.ui.main.MainActivity;
import org.zenmetix.mobile.ui.main.MainActivity_GeneratedInjector;

import viewmodel.FactoryEntryPoint;

/**
 * Base of the activity's component: it injects MainActivity's members and is the entry point from
 * which the activity's view model factory is made.
 */
public abstract class Event implements GeneratedComponent, MainActivity_GeneratedInjector, FactoryEntryPoint {

    public abstract void injectMembers(MainActivity instance);

    @Override
    public final void injectMainActivity(MainActivity mainActivity) {
        injectMembers(mainActivity);
    }
}
