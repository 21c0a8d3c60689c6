package org.zenmetix.mobile.ui.main

import S3.c_2
import S3.s_2
import Z7.f_2
import a4.r_2
import a8.d_2
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import c8.b_2
import d.n_2
import i1.j_2
import java.util.Objects

abstract class Hilt_MainActivity : n_2(), b_2 {
    @JvmField
    val componentManagerLock = Any()

    @JvmField
    @Volatile
    var componentManager: a8.b_2? = null

    @JvmField
    var injected = false

    @JvmField
    var retainedComponent: c_2? = null

    init {
        addOnContextAvailableListener(object : f.b_2 {
            override fun a(context: n_2) {
                // Inject only once, when the first context becomes available
                if (!injected) {
                    injected = true
                    (this@Hilt_MainActivity.a() as MainActivity_GeneratedInjector).inject(this@Hilt_MainActivity as MainActivity)
                }
            }
        })
    }

    final override fun a(): Any {
        return getComponentManager().a()
    }

    fun getComponentManager(): a8.b_2 {
        // Double-checked locking: the volatile field lets later callers skip the lock, and the
        // second check inside it keeps two threads from each creating a manager.
        if (componentManager == null) {
            synchronized(componentManagerLock) {
                if (componentManager == null) {
                    componentManager = a8.b_2(this)
                }
            }
        }
        // Cannot be null here, because the field is set above and never cleared.
        return componentManager!!
    }

    final override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() {
            val defaultFactory = super.defaultViewModelProviderFactory
            val entryPoint = s_2.u(Z7.a_2::class.java, this) as T9.a_2
            val builder = entryPoint.b()
            val holder = r_2(entryPoint.a, 6, entryPoint.b)
            return f_2(builder, Objects.requireNonNull(defaultFactory), holder)
        }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, retainedComponent stays null and onDestroy clears nothing.
        if (application is b_2) {
            val retainedManager = getComponentManager().w as a8.b_2
            val owner = retainedManager.v
            val context = retainedManager.w as n_2
            val factory = Z7.c_2(1, context)
            val store = owner.viewModelStore
            val extras = owner.defaultViewModelCreationExtras
            val provider = j_2(store, factory, extras)
            val modelClass = d_2::class
            val qualifiedName = modelClass.qualifiedName
                ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
            // Keyed like ViewModelProvider's default key, so the same stored instance is returned
            // each time.
            val holder = (provider.o(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:$qualifiedName") as d_2).b
            retainedComponent = holder
            // Extras the holder already has are kept rather than overwritten.
            if (holder.t == null) {
                holder.t = defaultViewModelCreationExtras
            }
        }
    }

    public override fun onDestroy() {
        super.onDestroy()
        val holder = retainedComponent
        if (holder != null) {
            // The holder lives in the view-model store, so this instance's creation extras are
            // dropped when it is destroyed.
            holder.t = null
        }
    }
}
