/*
 * Turns a tapped notification into its follow-up action, as a function object usable wherever a
 * (NotificationItemModel) -> Unit handler is expected. Each branch calls the injected callback
 * with the notification id, the inverse of its isNew flag, and a lambda holding the action. That
 * action navigates with the shared NavController, opens Intercom, or does nothing. The lambda is
 * never run here; running it is left to the callback.
 */
package org.zenmetix.mobile.ui.components.main.content.home.notificationcenter.notificationtab

import androidx.navigation.NavController
import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.IntercomSpace
import app.notification.NotificationItemModel
import app.notification.NotificationType.*
import org.zenmetix.mobile.ui.utils.openIntercom

internal class ShowLowNotification1(
    private val callback: (Long, Boolean, () -> Unit) -> Unit,
    private val navigator: NavController
) : (NotificationItemModel) -> Unit {
    /**
     * The second callback argument is inverted: isNew = true gives false, and isNew = false gives
     * true.
     */
    override fun invoke(notificationItemModel: NotificationItemModel) {
        when (notificationItemModel.eventType) {
            EVENT_NEW_PARTICIPANT,
            EVENT_PARENT_APPROVAL,
            EVENT_ONLINE_HOUR_REMINDER,
            EVENT_DAILY_REMINDER,
            EVENT_STATIONARY_HOUR_REMINDER,
            EVENT_ORGANIZER_ACCOUNT_DEACTIVATED,
            EVENT_CHILD_CANCELED_NOT_ENOUGH_PARTICIPANTS,
            EVENT_CHILD_CANCELED_ANOTHER_REASON,
            EVENT_CHILD_CANCELED_RANDOM_EVENT,
            EVENT_CHILD_CANCELED_BAD_WEATHER,
            EVENT_CANCELED_NOT_ENOUGH_PARTICIPANTS,
            EVENT_CANCELED_ANOTHER_REASON,
            EVENT_CANCELED_RANDOM_EVENT,
            EVENT_CANCELED_BAD_WEATHER,
            EVENT_STATUS_CHANGED,
            EVENT_CANCELLED,
            EVENT_STATUS_DENIED_BY_MODERATOR,
            EVENT_STATUS_DENIED_BY_PARENT,
            EVENT_DATES_CANCELED_RANDOM_REASON,
            EVENT_PERIODIC_CHILD_CANCELED_BAD_WEATHER,
            EVENT_PERIODIC_CHILD_CANCELED_NOT_ENOUGH_PARTICIPANTS,
            EVENT_PERIODIC_CHILD_CANCELED_RANDOM_EVENT,
            EVENT_PERIODIC_CHILD_CANCELED_ANOTHER_REASON,
            EVENT_DATES_CHILD_CANCELED_BAD_WEATHER,
            EVENT_DATES_CHILD_CANCELED_NOT_ENOUGH_PARTICIPANTS,
            EVENT_DATES_CHILD_CANCELED_RANDOM_REASON,
            EVENT_DATES_CHILD_CANCELED_OTHER_REASON -> callback(notificationItemModel.notificationId, !notificationItemModel.isNew) {
                // For objectId 42 the route becomes "eventDetailsView/42". NavController.navigate
                // throws if no destination in the graph matches this route.
                navigator.navigate("eventDetailsView/${notificationItemModel.objectId}")
            }
            NEW_GREETING,
            GREETING_ACCEPTED -> callback(notificationItemModel.notificationId, !notificationItemModel.isNew) {
                // The profile route is keyed by eventOwnerUserId, not objectId.
                navigator.navigate("publicUserView/${notificationItemModel.eventOwnerUserId}")
            }
            // These types still reach the callback, but with an empty action.
            UNKNOWN,
            USER_MAP_VISIBILITY_DENIED_BY_PARENT,
            USER_MAP_VISIBILITY_APPROVED_BY_PARENT,
            EVENT_NEW_INTERESTS_EVENT_IN_THE_AREA,
            EVENT_CHILD_SIGNED_UP_FOR_NEW_EVENT,
            PSYCHOLOGICAL_CONSULTATIONS_APPROVED_BY_PARENT,
            PSYCHOLOGICAL_CONSULTATIONS_DENIED_BY_PARENT,
            EVENT_ENDED_WITH_FUNDING -> callback(notificationItemModel.notificationId, !notificationItemModel.isNew) { }
            EVENT_NEW_COMMENT,
            EVENT_NEW_ORGANIZER_COMMENT -> callback(notificationItemModel.notificationId, !notificationItemModel.isNew) {
                // This is the same event route as the cancellation branch, plus the
                // showComments=true query argument.
                navigator.navigate("eventDetailsView/${notificationItemModel.objectId}?showComments=true")
            }
            // openIntercom comes from the project's own utilities.
            ACCOUNT_DEACTIVATED,
            CHILD_ACCOUNT_DEACTIVATED -> callback(notificationItemModel.notificationId, !notificationItemModel.isNew) { openIntercom() }
            // This calls the Intercom SDK directly and opens its Messages space.
            INTERCOM_CONVERSATION_ADMIN_REPLIED -> callback(notificationItemModel.notificationId, !notificationItemModel.isNew) { Intercom.client().present(IntercomSpace.Messages) }
            else -> callback(notificationItemModel.notificationId, !notificationItemModel.isNew) { }
        }
    }
}
