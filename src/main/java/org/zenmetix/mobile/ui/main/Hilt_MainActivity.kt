/*
 * Base activity that wires dependency injection and view-model creation for MainActivity. A
 * context listener injects the activity once through the lazily built ActivityComponentManager.
 * The view-model factory wraps the framework default factory together with entry-point objects.
 * onCreate looks up a retained view model that carries a saved-state holder and gives it creation
 * extras, and onDestroy clears those extras, so the two callbacks must run as a pair.
 */
package org.zenmetix.mobile.ui.main

import a4.ViewModelHolder
import android.content.Context
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.contextaware.OnContextAvailableListener
import androidx.lifecycle.ViewModelProvider
import app.di.MainActivityInjector
import dagger.hilt.EntryPoints
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.ActivityRetainedComponentViewModel
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponentManager
import java.util.Objects
import viewmodel.FactoryEntryPoint
import viewmodel.HiltViewModelFactory
import viewmodel.ViewModelFactoryDelegate

abstract class Hilt_MainActivity : ComponentActivity(), GeneratedComponentManager<Any> {
    /**
     * Lock object guarding the one-time creation of componentManager.
     */
    @JvmField
    val componentManagerLock = Any()

    @JvmField
    @Volatile
    var componentManager: ActivityComponentManager? = null

    @JvmField
    var injected = false

    @JvmField
    var retainedComponent: SavedStateHandleHolder? = null

    init {
        addOnContextAvailableListener(object : OnContextAvailableListener {
            override fun onContextAvailable(context: Context) {
                // Inject only once, when the first context becomes available
                if (!injected) {
                    // The flag is set before the injection call, so later context callbacks skip
                    // injection even if that call throws.
                    injected = true
                    (this@Hilt_MainActivity.generatedComponent() as MainActivity_GeneratedInjector).injectMainActivity(this@Hilt_MainActivity as MainActivity)
                }
            }
        })
    }

    final override fun generatedComponent(): Any {
        return getComponentManager().generatedComponent()
    }

    fun getComponentManager(): ActivityComponentManager {
        if (componentManager == null) {
            synchronized(componentManagerLock) {
                if (componentManager == null) {
                    componentManager = ActivityComponentManager(this)
                }
            }
        }
        return componentManager!!
    }

    final override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() {
            val defaultFactory = super.defaultViewModelProviderFactory
            val entryPoint = EntryPoints.get(this, FactoryEntryPoint::class.java) as MainActivityInjector
            val builder = entryPoint.viewModelProvider()
            val holder = ViewModelHolder(entryPoint.component, 6, entryPoint.factory)
            return ViewModelFactoryDelegate(builder, Objects.requireNonNull(defaultFactory), holder)
        }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The retained holder is set up only when the application itself implements
        // GeneratedComponentManager; otherwise retainedComponent stays null.
        if (application is GeneratedComponentManager<*>) {
            val retainedManager = getComponentManager().activityRetainedComponentManager
            val owner = retainedManager.activity
            val context = retainedManager.context as ComponentActivity
            val factory = HiltViewModelFactory(1, context)
            val store = owner.viewModelStore
            val extras = owner.defaultViewModelCreationExtras
            val provider = ViewModelProvider.create(store, factory, extras)
            val modelClass = ActivityRetainedComponentViewModel::class
            val qualifiedName = modelClass.qualifiedName
                ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
            // The key is "androidx.lifecycle.ViewModelProvider.DefaultKey:" followed by the
            // class's qualified name. This is the same key a plain get(class) call would use, so
            // the lookup returns the instance already held in the owner's ViewModelStore.
            val holder = (provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:$qualifiedName", modelClass) as ActivityRetainedComponentViewModel).savedStateHandleHolder
            retainedComponent = holder
            // Extras are filled only when empty, so extras already held by the retained holder are
            // not overwritten.
            if (holder.extras == null) {
                holder.extras = defaultViewModelCreationExtras
            }
        }
    }

    public override fun onDestroy() {
        super.onDestroy()
        val holder = retainedComponent
        // Clearing the extras lets the next onCreate supply fresh ones, because the extras check
        // in onCreate only fills a null value.
        if (holder != null) {
            holder.extras = null
        }
    }
}
