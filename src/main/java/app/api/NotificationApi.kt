/*
 * Retrofit calls for a user's notifications: listing and fetching them, marking one or all as
 * seen, confirming a read, reading and updating preferences, and sending the Firebase token. Every
 * path is scoped by userType and a user placeholder, which is named user_id in the preferences
 * calls and userId elsewhere. A nullable @Query argument passed as null is left out, so filters
 * apply only when given. For example, getNotifications with page 2 and all other filters null
 * requests only page=2.
 */
package app.api

import retrofit2.Response

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.POST
import retrofit2.http.PATCH
import retrofit2.http.Query

import org.zenmetix.mobile.data.models.notification.firebasetoken.UpdateFirebaseRequestDTO
import org.zenmetix.mobile.data.models.notification.list.NotificationItemResponseDTO
import org.zenmetix.mobile.data.models.notification.list.NotificationListResponseDTO
import org.zenmetix.mobile.data.models.notification.preferences.PreferencesItemNotificationResponseDTO
import org.zenmetix.mobile.data.models.notification.preferences.PreferencesNotificationRequestDTO
import org.zenmetix.mobile.data.models.notification.preferences.PreferencesNotificationResponseDTO
import org.zenmetix.mobile.data.models.notification.update.UpdateIsSeenAllNotificationRequestDTO
import org.zenmetix.mobile.data.models.notification.update.UpdateIsSeenAllNotificationResponseDTO
import org.zenmetix.mobile.data.models.notification.update.UpdateIsSeenNotificationRequestDTO
import org.zenmetix.mobile.data.models.notification.update.UpdateIsSeenNotificationResponseDTO

interface NotificationApi {
    @GET("/mobile/{userType}/{user_id}/notifications/preferences/")
    suspend fun getNotificationPreferences(
            @Path("user_id") userId: String,
            @Path("userType") userType: String
    ): Response<PreferencesNotificationResponseDTO>

    /**
     * No notification id appears in the path, so apart from the user segments the body DTO is the
     * only per-call input.
     */
    @PATCH("/mobile/{userType}/{userId}/notifications/update-is-seen-all/")
    suspend fun updateAllNotificationsSeen(
            @Path("userId") userId: String,
            @Path("userType") userType: String,
            @Body body: UpdateIsSeenAllNotificationRequestDTO
    ): Response<UpdateIsSeenAllNotificationResponseDTO>

    /**
     * notificationId is a String here, while confirmNotificationRead and getNotification take a
     * Long for the same kind of segment.
     */
    @PATCH("/mobile/{userType}/{userId}/notifications/{notificationId}/update-is-seen/")
    suspend fun updateNotificationSeen(
            @Path("userId") userId: String,
            @Path("userType") userType: String,
            @Path("notificationId") notificationId: String,
            @Body body: UpdateIsSeenNotificationRequestDTO
    ): Response<UpdateIsSeenNotificationResponseDTO>

    /**
     * The body is a plain map of String to nullable Boolean rather than a DTO, so the caller
     * chooses the JSON keys. The reply body is discarded.
     */
    @PATCH("/mobile/{userType}/{userId}/notifications/{id}/confirm-read/")
    suspend fun confirmNotificationRead(
            @Path("userId") userId: String,
            @Path("userType") userType: String,
            @Path("id") id: Long,
            @Body body: Map<String, Boolean?>
    ): Response<Unit>

    /**
     * The parameter is named notificationId but binds to the {id} placeholder.
     */
    @GET("/mobile/{userType}/{userId}/notifications/{id}/")
    suspend fun getNotification(
            @Path("userId") userId: String,
            @Path("userType") userType: String,
            @Path("id") notificationId: Long
    ): Response<NotificationItemResponseDTO>

    /**
     * Uses POST on the same path the preferences GET reads. It returns
     * PreferencesItemNotificationResponseDTO rather than the PreferencesNotificationResponseDTO
     * that the GET returns.
     */
    @POST("/mobile/{userType}/{user_id}/notifications/preferences/")
    suspend fun updateNotificationPreferences(
            @Path("user_id") userId: String,
            @Path("userType") userType: String,
            @Body body: PreferencesNotificationRequestDTO
    ): Response<PreferencesItemNotificationResponseDTO>

    /**
     * Every filter is boxed, so any of them may be passed as null. page is an Int?, not an Int.
     */
    @GET("/mobile/{userType}/{userId}/notifications/")
    suspend fun getNotifications(
            @Path("userId") userId: String,
            @Path("userType") userType: String,
            @Query("page") page: Int?,
            @Query("notification_type") notificationType: String?,
            @Query("priority") priority: String?,
            @Query("is_seen") isSeen: Boolean?
    ): Response<NotificationListResponseDTO>

    /**
     * Takes the body as its first parameter, before userId and userType. Retrofit binds by
     * annotation, so only positional callers need to follow this order.
     */
    @PATCH("/mobile/{userType}/{userId}/update_firebase_token/")
    suspend fun updateFirebaseToken(
            @Body body: UpdateFirebaseRequestDTO,
            @Path("userId") userId: String,
            @Path("userType") userType: String
    ): Response<Unit>
}
