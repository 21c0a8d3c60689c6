package di

import dagger.hilt.android.internal.modules.ApplicationContextModule
import android.app.Application
import app.di.ApiModule
import app.di.AppComponent
import app.di.AppInjector
import app.di.NetworkModule
import app.di.StorageModule
import dagger.hilt.internal.GeneratedComponentManager
import org.zenmetix.mobile.SchoolInCloudApplication

/**
 * The application's DI base: it creates the app component once, with its four modules, and injects
 * the application's members before the application's own onCreate body runs.
 */
abstract class DiApplication : Application(), GeneratedComponentManager<Any> {
    private val component by lazy { AppComponent(NetworkModule(), ApplicationContextModule(this), ApiModule(), StorageModule()) }

    override fun generatedComponent(): Any = component

    override fun onCreate() {
        (generatedComponent() as AppInjector).injectSchoolInCloudApplication(this as SchoolInCloudApplication)
        super.onCreate()
    }
}
