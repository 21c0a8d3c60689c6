// Stand-in for Hilt's ActivityComponentManager: builds the activity's component, once, from the
// activity's retained component.
package dagger.hilt.android.internal.managers

import android.app.Activity
import androidx.activity.ComponentActivity
import dagger.hilt.EntryPoints
import dagger.hilt.android.internal.builders.ActivityComponentBuilder
import dagger.hilt.internal.GeneratedComponentManager

class ActivityComponentManager(private val activity: Activity) : GeneratedComponentManager<Any> {
    @JvmField
    val activityRetainedComponentManager = ActivityRetainedComponentManager(activity as ComponentActivity)

    private var component: Any? = null

    interface ActivityComponentBuilderEntryPoint {
        fun activityComponentBuilder(): ActivityComponentBuilder
    }

    /**
     * No check that the application is a Hilt one, unlike Hilt, which throws IllegalStateException
     * then.
     */
    override fun generatedComponent(): Any = component ?: synchronized(this) {
        component ?: EntryPoints.get(activityRetainedComponentManager, ActivityComponentBuilderEntryPoint::class.java)
            .activityComponentBuilder().activity(activity).build().also { component = it }
    }
}
