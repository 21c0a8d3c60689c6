/*
 * Retrofit calls for events: reading one event, its dates and participants, searching and
 * recommended lists, creating and patching events, joining or quitting periodic dates, and
 * listing, adding, reporting and deleting comments. Paths combine userType and user-id segments
 * with event and comment ids. The user placeholder is spelled userId in some templates and user_id
 * in others, so each @Path name must match its own template. Non-2xx replies arrive as an
 * unsuccessful Response, while network failures throw from the suspend call.
 */
package app.api

import java.util.HashMap

import retrofit2.Response

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.PATCH
import retrofit2.http.Query
import retrofit2.http.DELETE
import retrofit2.http.POST

import okhttp3.MultipartBody

import org.zenmetix.mobile.data.models.event.comment.add.AddCommentRequestDTO
import org.zenmetix.mobile.data.models.event.comment.list.CommentsResponseDTO
import org.zenmetix.mobile.data.models.event.deeplink.EventDeeplinkResponseDTO
import org.zenmetix.mobile.data.models.event.request.JoinExitPeriodicEventRequestDTO
import org.zenmetix.mobile.data.models.event.response.EventDateItemDTO
import org.zenmetix.mobile.data.models.event.response.EventResponseDTO
import org.zenmetix.mobile.data.models.event.response.EventsListResponseDTO
import org.zenmetix.mobile.data.models.event.response.EventsParticipantsListResponseDTO

interface EventApi {
    /**
     * image_transform is always sent because imageTransform is a non-null Boolean. removeImages
     * goes out under the opt key with encoded = true, so Retrofit sends the string verbatim and
     * the caller must supply any percent-escaping itself.
     */
    @GET("/v2/mobile/{userType}/{userId}/events/{eventId}/")
    suspend fun getEvent(@Path("userId") userId: String,
                         @Path("userType") userType: String,
                         @Path("eventId") eventId: String,
                         @Query("image_transform") imageTransform: Boolean,
                         @Query(value = "opt",encoded = true) removeImages: String): Response<EventResponseDTO>


    /**
     * Same path as updateEventFields, but this variant takes a MultipartBody.Part instead of a map. Neither
     * path has the /v2/ prefix.
     */
    @Multipart
    @PATCH("/mobile/{userType}/{userId}/events/{eventId}/")
    suspend fun updateEvent(@Path("userId") userId: String,
                            @Path("userType") userType: String,
                            @Path("eventId") eventId: String,
                            @Part parts: MultipartBody.Part): Response<EventResponseDTO>


    @PATCH("/v2/mobile/{userType}/{userId}/events/{eventId}/dates/quit/")
    suspend fun quitPeriodicEvent(
            @Path("userType") userType: String,
            @Path("userId") userId: String,
            @Path("eventId") eventId: String,
            @Body body: JoinExitPeriodicEventRequestDTO
    ): Response<String>


    /**
     * page is a non-null Int and is always sent, unlike the nullable String page of
     * getRecommendedEvents and searchEvents.
     */
    @GET("/v2/mobile/{userType}/{userId}/events/{eventId}/participants/")
    suspend fun getEventParticipants(@Path("userId") userId: String,
                                     @Path("userType") userType: String,
                                     @Path("eventId") eventId: String,
                                     @Query("page") page: Int): Response<EventsParticipantsListResponseDTO>

    /**
     * The converter serializes the HashMap as the request body, so this PATCH carries only the
     * keys the caller puts into the map.
     */
    @Headers("Content-Type: application/json")
    @PATCH("/mobile/{userType}/{userId}/events/{eventId}/")
    suspend fun updateEventFields(@Path("userId") userId: String,
                                  @Path("userType") userType: String,
                                  @Path("eventId") eventId: String,
                                  @Body fields: HashMap<String, Any>): Response<EventResponseDTO>

    /**
     * page travels as a String here, and passing null leaves the page parameter out of the query.
     */
    @GET("/v2/mobile/{userType}/{user_id}/events/recommended/")
    suspend fun getRecommendedEvents(
            @Path("user_id") userId: String,
            @Path("userType") userType: String,
            @Query("page") page: String?
    ): Response<EventsListResponseDTO>

    /**
     * Every filter is a nullable String and a null one is omitted, so one method serves any mix of
     * filters. For example, passing only statusIn and page, with every other argument null, yields
     * a query holding just status__in and page. Each __in filter is a single string, so joining
     * several values is up to the caller. The three datetime bounds use encoded = true, so they go
     * out unescaped and must already be percent-encoded. SearchApi.getFilteredEvents targets the
     * same path with different parameters.
     */
    @GET("/v2/mobile/{userType}/{user_id}/events/")
    suspend fun searchEvents(
            @Path("user_id") userId: String,
            @Path("userType") userType: String,
            @Query("participant__in") participantIn: String?,
            @Query("organizer__in") organizerIn: String?,
            @Query("organizer__not_in") organizerNotIn: String?,
            @Query("distance__lte") distanceLte: String?,
            @Query("type__in") typeIn: String?,
            @Query("tags__in") tagsIn: String?,
            @Query("is_online") isOnline: String?,
            @Query("dates__status__in") datesStatusIn: String?,
            @Query("status__in") statusIn: String?,
            @Query("page") page: String?,
            @Query(value = "start_datetime__gte", encoded = true) startDatetimeGte: String?,
            @Query(value = "end_datetime__lte", encoded = true) endDatetimeLte: String?,
            @Query(value = "end_datetime__gte", encoded = true) endDatetimeGte: String?,
            @Query("is_canceled") isCanceled: String?,
            @Query("subtype__in") subtypeIn: String?
    ): Response<EventsListResponseDTO>

    /**
     * Expects a list of EventDateItemDTO with no paging wrapper, and takes userType before userId
     * like the join and quit calls.
     */
    @GET("/v2/mobile/{userType}/{userId}/events/{eventId}/dates/")
    suspend fun getEventDates(
            @Path("userType") userType: String,
            @Path("userId") userId: String,
            @Path("eventId") eventId: String
    ): Response<List<EventDateItemDTO>>

    @POST("/v2/mobile/{userType}/{user_id}/events/{event_id}/comments/")
    suspend fun addComment(@Path("user_id") userId: String,
                           @Path("userType") userType: String,
                           @Path("event_id") eventId: String,
                           @Body comment: AddCommentRequestDTO): Response<Unit>

    @POST("/v2/mobile/{userType}/{user_id}/events/{event_id}/comments/{comment_id}/report/")
    suspend fun reportComment(@Path("user_id") userId: String,
                              @Path("userType") userType: String,
                              @Path("event_id") eventId: String,
                              @Path("comment_id") commentId: String): Response<Unit>

    /**
     * eventDateId is an Int while eventId is a String. page is required, so each call fetches one
     * explicit page of that date's participants.
     */
    @GET("/v2/mobile/{userType}/{userId}/events/{eventId}/dates/{eventDateId}/participants/")
    suspend fun getEventDateParticipants(
            @Path("userId") userId: String,
            @Path("userType") userType: String,
            @Path("eventId") eventId: String,
            @Path("eventDateId") eventDateId: Int,
            @Query("page") page: Int
    ): Response<EventsParticipantsListResponseDTO>

    @PATCH("/v2/mobile/{userType}/{userId}/events/{eventId}/dates/join/")
    suspend fun joinPeriodicEvent(
            @Path("userType") userType: String,
            @Path("userId") userId: String,
            @Path("eventId") eventId: String,
            @Body body: JoinExitPeriodicEventRequestDTO
    ): Response<String>
    /**
     * page and page_size are both required Ints, so the caller always picks the page size.
     * getEventParticipants sends page alone.
     */
    @GET("/v2/mobile/{userType}/{user_id}/events/{event_id}/comments/")
    suspend fun getComments(
            @Path("user_id") userId: String,
            @Path("userType") userType: String,
            @Path("event_id") eventId: String,
            @Query("page") page: Int,
            @Query("page_size") pageSize: Int
    ): Response<CommentsResponseDTO>

    @DELETE("/v2/mobile/{userType}/{user_id}/events/{event_id}/comments/{comment_id}/")
    suspend fun deleteComment(
            @Path("user_id") userId: String,
            @Path("userType") userType: String,
            @Path("event_id") eventId: String,
            @Path("comment_id") commentId: String
    ): Response<Unit>

    @GET("/v2/mobile/{userType}/{userId}/events/{eventId}/deeplink/")
    suspend fun getEventDeeplink(
            @Path("userId") userId: String,
            @Path("userType") userType: String,
            @Path("eventId") eventId: String
    ): Response<EventDeeplinkResponseDTO>
    /**
     * Posts to the unversioned events path with a caller-built map as the JSON body, the same map
     * style updateEventFields uses for edits. The reads use the /v2/ events paths.
     */
    @Headers("Content-Type: application/json")
    @POST("/mobile/{userType}/{userId}/events/")
    suspend fun createEvent(@Path("userId") userId: String,
                            @Path("userType") userType: String,
                            @Body body: HashMap<String, Any>): Response<EventResponseDTO>

}
