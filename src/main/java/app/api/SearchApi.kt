/*
 * Retrofit calls behind searching users and events: paged lists, unpaged lite lists, and the
 * distance from a point to the nearest matching user or event. The event calls share one set of
 * query keys and the user calls share another, so the same filter values map onto the list, lite
 * and distance variants. Null arguments are left out of the query, while non-null Booleans and
 * Doubles are always sent. Parameters marked encoded = true, such as geometry, opt and the
 * datetime bounds, go out unescaped and must already be percent-encoded.
 */
package app.api

import retrofit2.Response

import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path
import retrofit2.http.Query

import org.zenmetix.mobile.data.models.event.response.EventResponseLiteDTO
import org.zenmetix.mobile.data.models.event.response.EventsListResponseDTO
import org.zenmetix.mobile.data.models.event.response.KilometersToNearestEventResponseDTO
import org.zenmetix.mobile.data.models.event.response.UserListResponseDTO
import org.zenmetix.mobile.data.models.event.response.UserResponseLiteDTO

interface SearchApi {
    /**
     * Every argument after the path, page included, is nullable. A call with only page set sends
     * just page, and userIdIn goes out under id__in as a single caller-formatted string.
     */
    @GET("/mobile/{userType}/{user_id}/mobile-profiles/")
    suspend fun getMobileProfiles(
            @Path("user_id") userId: String,
            @Path("userType") userType: String,
            @Query(value = "geometry", encoded = true) geometry: String?,
            @Query("tags__in") tagsIn: String?,
            @Query("school_classes__in") schoolClassesIn: String?,
            @Query("address__isnull") isAddressNull: Boolean?,
            @Query("has_map_allowed") hasMapAllowed: Boolean?,
            @Query("user_types__in") userTypesIn: String?,
            @Query("id__in") userIdIn: String?,
            @Query("page") page: Int?
    ): Response<UserListResponseDTO>

    /**
     * Same path as EventApi.searchEvents, but page is an Int? here, and this call adds geometry,
     * image_transform, opt and id__in. image_transform is a non-null Boolean, so it is always in
     * the query.
     */
    @GET("/v2/mobile/{userType}/{user_id}/events/")
    suspend fun getFilteredEvents(
            @Path("user_id") userId: String,
            @Path("userType") userType: String,
            @Query(value = "geometry", encoded = true) geometry: String?,
            @Query("type__in") typeIn: String?,
            @Query("tags__in") tagsIn: String?,
            @Query(value = "start_datetime__gte", encoded = true) startDateTimeGte: String?,
            @Query(value = "end_datetime__lte", encoded = true) endDateTimeLte: String?,
            @Query("is_online") isOnline: String?,
            @Query("dates__status__in") datesStatusIn: String?,
            @Query("status__in") statusIn: String?,
            @Query(value = "end_datetime__gte", encoded = true) endDateTimeGte: String?,
            @Query("page") page: Int?,
            @Query("image_transform") imageTransform: Boolean,
            @Query(value = "opt", encoded = true) opt: String?,
            @Query("id__in") idIn: String?,
            @Query("subtype__in") subtypeIn: String?
    ): Response<EventsListResponseDTO>

    /**
     * x, y, address__isnull and has_map_allowed are non-null and always sent, while the tag, class
     * and user-type filters drop out when null. For example, x = 1.5 and y = 2.0 with all three
     * strings null gives a query with just those four keys. The reply reuses the event variant's
     * response type.
     */
    @GET("/mobile/{userType}/{userId}/get_kilometers_to_the_nearest_user/")
    suspend fun getKilometersToNearestUser(
            @Path("userId") userId: String,
            @Path("userType") userType: String,
            @Query("x") x: Double,
            @Query("y") y: Double,
            @Query("address__isnull") isAddressNull: Boolean,
            @Query("has_map_allowed") hasMapAllowed: Boolean,
            @Query("tags__in") tagsIn: String?,
            @Query("school_classes__in") schoolClassesIn: String?,
            @Query("user_types__in") userTypesIn: String?
    ): Response<KilometersToNearestEventResponseDTO>

    /**
     * Lives under /mobile/ without the /v2/ prefix that getFilteredEvents and getEventsLite use.
     * Only x and y are required, and every other filter is nullable.
     */
    @GET("/mobile/{userType}/{userId}/events/get_kilometers_to_the_nearest_event/")
    suspend fun getKilometersToNearestEvent(
            @Path("userId") userId: String,
            @Path("userType") userType: String,
            @Query("x") x: Double,
            @Query("y") y: Double,
            @Query("is_online") isOnline: String?,
            @Query("dates__status__in") datesStatusIn: String?,
            @Query("status__in") statusIn: String?,
            @Query(value = "end_datetime__gte", encoded = true) endDatetimeGte: String?,
            @Query("type__in") typeIn: String?,
            @Query("tags__in") tagsIn: String?,
            @Query(value = "start_datetime__gte", encoded = true) startDatetimeGte: String?,
            @Query(value = "end_datetime__lte", encoded = true) endDatetimeLte: String?,
            @Query("subtype__in") subtypeIn: String?
    ): Response<KilometersToNearestEventResponseDTO>

    /**
     * Returns all matches as a plain list and takes no page parameter. The Boolean hasAddress
     * binds to address__isnull, and both Booleans are always sent.
     */
    @GET("/mobile/{userType}/{user_id}/lite/")
    @Headers("Content-Type: application/json")
    suspend fun getUsersLite(
            @Path("user_id") userId: String,
            @Path("userType") userType: String,
            @Query(value = "geometry", encoded = true) geometry: String?,
            @Query("school_classes__in") schoolClasses: String?,
            @Query("tags__in") tags: String?,
            @Query("address__isnull") hasAddress: Boolean,
            @Query("has_map_allowed") hasMapAllowed: Boolean,
            @Query("user_types__in") userTypes: String?
    ): Response<List<UserResponseLiteDTO>>
    /**
     * The lite counterpart of getFilteredEvents: it uses the same filter keys and image_transform,
     * but has no page or id__in and returns an unwrapped list.
     */
    @GET("/v2/mobile/{userType}/{user_id}/events/lite/")
    @Headers("Content-Type: application/json")
    suspend fun getEventsLite(
            @Path("user_id") userId: String,
            @Path("userType") userType: String,
            @Query(value = "geometry", encoded = true) geometry: String?,
            @Query("type__in") typeIn: String?,
            @Query("tags__in") tagsIn: String?,
            @Query(value = "start_datetime__gte", encoded = true) startDatetime: String?,
            @Query(value = "end_datetime__lte", encoded = true) endDatetimeLte: String?,
            @Query("is_online") isOnline: String?,
            @Query("dates__status__in") datesStatusIn: String?,
            @Query("status__in") statusIn: String?,
            @Query(value = "end_datetime__gte", encoded = true) endDatetimeGte: String?,
            @Query("image_transform") imageTransform: Boolean,
            @Query(value = "opt", encoded = true) opt: String?,
            @Query("subtype__in") subtypeIn: String?
    ): Response<List<EventResponseLiteDTO>>
}
