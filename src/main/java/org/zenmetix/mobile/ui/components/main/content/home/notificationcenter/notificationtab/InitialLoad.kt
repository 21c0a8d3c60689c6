/*
 * Starts the screen's first list refresh, setting the model's isLoading flag first so a second
 * call while loading does nothing.
 */
package org.zenmetix.mobile.ui.components.main.content.home.notificationcenter.notificationtab

/** Initial load — when screen first becomes active */
internal class InitialLoad(private val model: NotificationTabViewModel) {
    suspend operator fun invoke() {
        if (!model.isLoading) {
            model.isLoading = true

            model.refreshList(preserveState = true)
        }
    }
}
