// Stand-in for Hilt's ActivityRetainedComponentManager: the activity's retained component lives in an
// ActivityRetainedComponentViewModel in the activity's view-model store, built by the application
// component's retained-component builder.
package dagger.hilt.android.internal.managers

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import dagger.hilt.EntryPoints
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.internal.GeneratedComponentManager
import kotlin.reflect.KClass

class ActivityRetainedComponentManager(@JvmField val activity: ComponentActivity) : GeneratedComponentManager<Any> {
    @JvmField
    val context: Context = activity

    interface ActivityRetainedComponentBuilderEntryPoint {
        fun retainedComponentBuilder(): ActivityRetainedComponentBuilder
    }

    private val factory = object : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: KClass<T>, extras: CreationExtras): T {
            val holder = SavedStateHandleHolder(extras)
            val component = EntryPoints.get(activity.application, ActivityRetainedComponentBuilderEntryPoint::class.java)
                .retainedComponentBuilder().savedStateHandleHolder(holder).build()
            @Suppress("UNCHECKED_CAST")
            return ActivityRetainedComponentViewModel(component, holder) as T
        }
    }

    private fun viewModel(): ActivityRetainedComponentViewModel =
        ViewModelProvider.create(activity.viewModelStore, factory, activity.defaultViewModelCreationExtras)[ActivityRetainedComponentViewModel::class]

    val savedStateHandleHolder: SavedStateHandleHolder get() = viewModel().savedStateHandleHolder

    /**
     * Hilt keeps the built component in a field. This stub asks the view-model store on each call,
     * which hands back the same view model.
     */
    override fun generatedComponent(): Any = viewModel().component
}
