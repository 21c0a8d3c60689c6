/*
 * Routes view model creation by class: classes present as keys in hiltViewModelMap go to a kind 0
 * HiltViewModelFactory built around the holder, and all others go to the fallback factory.
 * fromComponent supplies the map and the holder contents from the activity's entry point, and
 * creationCallbackKey is the key HiltViewModelFactory reads for assisted creation.
 */
package viewmodel;

import a4.ViewModelHolder;

import app.di.MainActivityInjector;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import dagger.hilt.EntryPoints;

import java.util.Map;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KClass;

public final class ViewModelFactoryDelegate implements ViewModelProvider.Factory {

    public final Map<Class<?>, Boolean> hiltViewModelMap;

    public final ViewModelProvider.Factory fallbackFactory;

    public final HiltViewModelFactory assistedFactory;

    /**
     * One static anonymous key object; CreationExtras matches keys by identity, so a callback must
     * be put under this exact instance to be found.
     */
    public static final CreationExtras.Key<Function1<Object, ViewModel>> creationCallbackKey =
            new CreationExtras.Key<Function1<Object, ViewModel>>() {};

    public ViewModelFactoryDelegate(
            Map<Class<?>, Boolean> hiltViewModelMap,
            ViewModelProvider.Factory fallbackFactory,
            ViewModelHolder holder) {
        this.hiltViewModelMap = hiltViewModelMap;
        this.fallbackFactory = fallbackFactory;
        this.assistedFactory = new HiltViewModelFactory(0, holder);
    }

    @Override
    public final <T extends ViewModel> T create(KClass<T> modelClass, CreationExtras extras) {
        Class cls = JvmClassMappingKt.getJavaClass(modelClass);
        // Only key presence counts; a class mapped to false still takes the Hilt path.
        return hiltViewModelMap.containsKey(cls)
                ? assistedFactory.create(modelClass, extras)
                : fallbackFactory.create(modelClass, extras);
    }

    public final ViewModel create(Class cls) {
        // A mapped class has no path without extras.
        if (hiltViewModelMap.containsKey(cls)) {
            throw new UnsupportedOperationException("A Hilt view model needs creation extras: " + cls.getName());
        }
        // Non-Hilt classes receive CreationExtras.Empty, so nothing from the caller's extras
        // reaches the fallback factory on this path.
        return fallbackFactory.create(JvmClassMappingKt.getKotlinClass(cls), CreationExtras.Empty.INSTANCE);
    }

    public static ViewModelFactoryDelegate fromComponent(
            ComponentActivity owner, ViewModelProvider.Factory fallbackFactory) {
        // The entry point for owner is cast to GeneratedEntryPoint and then to
        // MainActivityInjector; an activity whose entry point is another type fails with
        // ClassCastException.
        GeneratedEntryPoint entryPoint = (GeneratedEntryPoint) EntryPoints.get(owner, GeneratedEntryPoint.class);
        MainActivityInjector injector = (MainActivityInjector) entryPoint;
        return new ViewModelFactoryDelegate(
                injector.viewModelProvider(),
                fallbackFactory,
                new ViewModelHolder(injector.component, 6, injector.factory));
    }

}
