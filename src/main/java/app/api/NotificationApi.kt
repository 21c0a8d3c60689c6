package app.api;

import java.util.Map;

import B8.d_2;

import lb.P_2;

import nb.a_2;
import nb.f_2;
import nb.s_2;
import nb.o_2;
import nb.n_2;
import nb.t_2;

import org.zenmetix.mobile.data.models.notification.firebasetoken.UpdateFirebaseRequestDTO;
import org.zenmetix.mobile.data.models.notification.list.NotificationItemResponseDTO;
import org.zenmetix.mobile.data.models.notification.list.NotificationListResponseDTO;
import org.zenmetix.mobile.data.models.notification.preferences.PreferencesItemNotificationResponseDTO;
import org.zenmetix.mobile.data.models.notification.preferences.PreferencesNotificationRequestDTO;
import org.zenmetix.mobile.data.models.notification.preferences.PreferencesNotificationResponseDTO;
import org.zenmetix.mobile.data.models.notification.update.UpdateIsSeenAllNotificationRequestDTO;
import org.zenmetix.mobile.data.models.notification.update.UpdateIsSeenAllNotificationResponseDTO;
import org.zenmetix.mobile.data.models.notification.update.UpdateIsSeenNotificationRequestDTO;
import org.zenmetix.mobile.data.models.notification.update.UpdateIsSeenNotificationResponseDTO;

import x8.A_2;

public interface NotificationApi {
    /**
     * Reading and updating preferences share this path and the user_id spelling.
     */
    @f_2("/mobile/{userType}/{user_id}/notifications/preferences/")
    Object getNotificationPreferences(
            @s_2("user_id") String userId,
            @s_2("userType") String userType,
            d_2<? super P_2<PreferencesNotificationResponseDTO>> continuation
    );

    /**
     * This path uses userId, while the preference paths use user_id. Each binding must match its
     * own path.
     */
    @n_2("/mobile/{userType}/{userId}/notifications/update-is-seen-all/")
    Object updateAllNotificationsSeen(
            @s_2("userId") String userId,
            @s_2("userType") String userType,
            @a_2 UpdateIsSeenAllNotificationRequestDTO body,
            d_2<? super P_2<UpdateIsSeenAllNotificationResponseDTO>> continuation
    );

    @n_2("/mobile/{userType}/{userId}/notifications/{notificationId}/update-is-seen/")
    Object updateNotificationSeen(
            @s_2("userId") String userId,
            @s_2("userType") String userType,
            @s_2("notificationId") String notificationId,
            @a_2 UpdateIsSeenNotificationRequestDTO body,
            d_2<? super P_2<UpdateIsSeenNotificationResponseDTO>> continuation
    );

    /**
     * The id is a long here, while updateNotificationSeen takes its id as a String.
     */
    @n_2("/mobile/{userType}/{userId}/notifications/{id}/confirm-read/")
    Object confirmNotificationRead(
            @s_2("userId") String userId,
            @s_2("userType") String userType,
            @s_2("id") long id,
            @a_2 Map<String, Boolean> body,
            d_2<? super P_2<A_2>> continuation
    );

    /**
     * The Java parameter is named notificationId but binds to the {id} placeholder.
     */
    @f_2("/mobile/{userType}/{userId}/notifications/{id}/")
    Object getNotification(
            @s_2("userId") String userId,
            @s_2("userType") String userType,
            @s_2("id") long notificationId,
            d_2<? super P_2<NotificationItemResponseDTO>> continuation
    );

    /**
     * Returns a single preference item DTO, not the full type that the read returns.
     */
    @o_2("/mobile/{userType}/{user_id}/notifications/preferences/")
    Object updateNotificationPreferences(
            @s_2("user_id") String userId,
            @s_2("userType") String userType,
            @a_2 PreferencesNotificationRequestDTO body,
            d_2<? super P_2<PreferencesItemNotificationResponseDTO>> continuation
    );

    /**
     * Every filter is boxed, so any of them may be passed as null. page is an Integer, not an int.
     */
    @f_2("/mobile/{userType}/{userId}/notifications/")
    Object getNotifications(
            @s_2("userId") String userId,
            @s_2("userType") String userType,
            @t_2("page") Integer page,
            @t_2("notification_type") String notificationType,
            @t_2("priority") String priority,
            @t_2("is_seen") Boolean isSeen,
            d_2<? super P_2<NotificationListResponseDTO>> continuation
    );

    /**
     * The body comes first here, before userId and userType, unlike every other method in this
     * interface.
     */
    @n_2("/mobile/{userType}/{userId}/update_firebase_token/")
    Object updateFirebaseToken(
            @a_2 UpdateFirebaseRequestDTO body,
            @s_2("userId") String userId,
            @s_2("userType") String userType,
            d_2<? super P_2<A_2>> continuation
    );
}
