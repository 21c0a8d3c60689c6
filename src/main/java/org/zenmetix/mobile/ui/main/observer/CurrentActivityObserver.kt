package org.zenmetix.mobile.ui.main.observer

import android.app.Activity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Implementation of [DefaultLifecycleObserver] which listens for when any [Activity] is in the
 * started state and propagates its value to the supplied [activityHolder].
 */
class CurrentActivityObserver(val activityHolder: ActivityHolder) : DefaultLifecycleObserver {
    /**
     * Creation, start and resume all record the owner, so the holder follows whichever activity
     * most recently reached any of these states.
     */
    override fun onCreate(owner: LifecycleOwner) = updateActivity(owner)

    /**
     * Clears only when the holder still points at this owner, so an activity that has since taken
     * over is left in place.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        if (activityHolder.activity == owner) {
            activityHolder.activity = null
        }
    }

    override fun onStart(owner: LifecycleOwner) = updateActivity(owner)
    override fun onStop(owner: LifecycleOwner) {
        if (activityHolder.activity == owner) {
            activityHolder.activity = null
        }
    }
    override fun onResume(owner: LifecycleOwner) = updateActivity(owner)

    /**
     * Owners that are not an Activity are ignored and the holder stays unchanged.
     */
    fun updateActivity(owner: LifecycleOwner) {
        if (owner is Activity) {
            activityHolder.activity = owner
        }
    }
}
