// Stand-in for Hilt's Android component builders: how the app's DI code hands out the retained
// (per activity, surviving recreation) component and the activity component.
package dagger.hilt.android.internal.builders

import android.app.Activity
import dagger.hilt.android.internal.managers.SavedStateHandleHolder

interface ActivityRetainedComponentBuilder {
    fun savedStateHandleHolder(holder: SavedStateHandleHolder): ActivityRetainedComponentBuilder
    fun build(): Any
}

interface ActivityComponentBuilder {
    fun activity(activity: Activity): ActivityComponentBuilder
    fun build(): Any
}
