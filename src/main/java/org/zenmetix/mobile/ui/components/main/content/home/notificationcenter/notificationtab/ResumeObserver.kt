/*
 * A lifecycle callback that sets showBanner to whether push permission is missing on each
 * ON_RESUME and ignores all other events.
 */
package org.zenmetix.mobile.ui.components.main.content.home.notificationcenter.notificationtab

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.flow.update

/** Observes lifecycle events to update permission banner visibility based on system permission state */
internal class ResumeObserver(private val model: NotificationTabViewModel) : (LifecycleOwner, Lifecycle.Event) -> Unit {
    override fun invoke(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                model.uiState.update {
                    // For example, if permission is granted, isPermissionGranted returns true, so
                    // showBanner becomes false.
                    it.copy(showBanner = !model.pushPermissionChecker.isPermissionGranted())
                }
            }
            else -> {
            }
        }
    }
}
