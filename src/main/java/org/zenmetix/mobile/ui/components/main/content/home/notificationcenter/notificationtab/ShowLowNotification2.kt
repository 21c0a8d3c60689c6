/*
 * Handles a tapped notification by the ordinal of its event type. Ordinal 6 leads to the event
 * details route, and ordinals 12 and 14 lead to openIntercom. Both pass the inverted isNew flag to
 * the callback.
 */
package org.zenmetix.mobile.ui.components.main.content.home.notificationcenter.notificationtab

import androidx.navigation.NavController
import app.notification.NotificationItemModel
import org.zenmetix.mobile.ui.utils.openIntercom

internal class ShowLowNotification2(
    private val callback: (Long, Boolean, () -> Unit) -> Unit,
    private val navigator: NavController,
) : (NotificationItemModel) -> Unit {
    override fun invoke(notificationItemModel: NotificationItemModel) {
        // Notification types are matched by their position in the type enum
        when (notificationItemModel.eventType.ordinal) {
            6 -> {
                callback(notificationItemModel.notificationId, !notificationItemModel.isNew) {
                    navigator.navigate("eventDetailsView/${notificationItemModel.objectId}")
                }
            }
            // Reordering the type enum changes which types match these branches. Any other ordinal
            // returns without calling the callback at all.
            12,
            14 -> callback(notificationItemModel.notificationId, !notificationItemModel.isNew) { openIntercom() }
            else -> {}
        }
    }
}
