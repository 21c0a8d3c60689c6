package viewmodel;

import S3.ClickableListItem;

import Z5.z_2;

import a4.ViewModelHolder;

import app.di.MainActivityInjector;

import androidx.lifecycle.g0_2;
import androidx.lifecycle.i0_2;

import d.n_2;

import d8.b_2;

public final class ViewModelFactoryDelegate implements i0_2 {

    public final b_2 hiltViewModelMap;

    public final i0_2 fallbackFactory;

    public final HiltViewModelFactory assistedFactory;

    /**
     * HiltViewModelFactory reads the creation callback from the extras under this key.
     */
    public static final z_2 creationCallbackKey =
            new z_2(17);

    public ViewModelFactoryDelegate(
            b_2 hiltViewModelMap,
            i0_2 fallbackFactory,
            ViewModelHolder holder) {
        this.hiltViewModelMap = hiltViewModelMap;
        this.fallbackFactory = fallbackFactory;
        this.assistedFactory = new HiltViewModelFactory(0, holder);
    }

    @Override
    public final g0_2 create(Class cls, k2.c_2 extras) {
        // Classes in the map go to the holder-based factory, which needs extras. All others go to
        // the fallback.
        return hiltViewModelMap.containsKey(cls)
                ? assistedFactory.create(cls, extras)
                : fallbackFactory.create(cls, extras);
    }

    @Override
    public final g0_2 create(Class cls) {
        // A mapped class has no path without extras. The call's result is ignored, and throw null
        // raises NullPointerException.
        if (hiltViewModelMap.containsKey(cls)) {
            assistedFactory.create(cls);
            throw null;
        }
        return fallbackFactory.create(cls);
    }

    public static ViewModelFactoryDelegate fromComponent(
            n_2 owner, i0_2 fallbackFactory) {
        // The lookup result must also be a MainActivityInjector, or the cast on the next line
        // fails.
        GeneratedEntryPoint entryPoint = (GeneratedEntryPoint) ClickableListItem.u(GeneratedEntryPoint.class, owner);
        MainActivityInjector injector = (MainActivityInjector) entryPoint;
        return new ViewModelFactoryDelegate(
                injector.viewModelProvider(),
                fallbackFactory,
                new ViewModelHolder(injector.component, 6, injector.factory));
    }

}
