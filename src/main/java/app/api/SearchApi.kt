package app.api;

import java.util.List;

import B8.d_2;

import lb.P_2;

import nb.f_2;
import nb.k;
import nb.s_2;
import nb.t_2;

import org.zenmetix.mobile.data.models.event.response.EventResponseLiteDTO;
import org.zenmetix.mobile.data.models.event.response.EventsListResponseDTO;
import org.zenmetix.mobile.data.models.event.response.KilometersToNearestEventResponseDTO;
import org.zenmetix.mobile.data.models.event.response.UserListResponseDTO;
import org.zenmetix.mobile.data.models.event.response.UserResponseLiteDTO;

public interface SearchApi {
    /**
     * Optional filters use boxed types, so a caller can pass null for any of them, page included.
     * Only geometry is marked encoded.
     */
    @f_2("/mobile/{userType}/{user_id}/mobile-profiles/")
    Object getMobileProfiles(
            @s_2("user_id") String userId,
            @s_2("userType") String userType,
            @t_2(value = "geometry", encoded = true) String geometry,
            @t_2("tags__in") String tagsIn,
            @t_2("school_classes__in") String schoolClassesIn,
            @t_2("address__isnull") Boolean isAddressNull,
            @t_2("has_map_allowed") Boolean hasMapAllowed,
            @t_2("user_types__in") String userTypesIn,
            @t_2("id__in") String userIdIn,
            @t_2("page") Integer page,
            d_2<? super P_2<UserListResponseDTO>> continuation
    );

    /**
     * Shares its path with EventApi.searchEvents, but the parameter order differs, so copy calls
     * between them with care. geometry and the datetime keys are marked encoded; the list filters
     * are not.
     */
    @f_2("/v2/mobile/{userType}/{user_id}/events/")
    Object getFilteredEvents(
            @s_2("user_id") String userId,
            @s_2("userType") String userType,
            @t_2(value = "geometry", encoded = true) String geometry,
            @t_2("type__in") String typeIn,
            @t_2("tags__in") String tagsIn,
            @t_2(value = "start_datetime__gte", encoded = true) String startDateTimeGte,
            @t_2(value = "end_datetime__lte", encoded = true) String endDateTimeLte,
            @t_2("is_online") String isOnline,
            @t_2("dates__status__in") String datesStatusIn,
            @t_2("status__in") String statusIn,
            @t_2(value = "end_datetime__gte", encoded = true) String endDateTimeGte,
            @t_2("page") Integer page,
            @t_2("image_transform") boolean imageTransform,
            @t_2(value = "opt", encoded = true) String opt,
            @t_2("id__in") String idIn,
            @t_2("subtype__in") String subtypeIn,
            d_2<? super P_2<EventsListResponseDTO>> continuation
    );

    /**
     * x, y and both flags are primitives here, so every call must supply them, unlike the boxed
     * filters in getMobileProfiles.
     */
    @f_2("/mobile/{userType}/{userId}/get_kilometers_to_the_nearest_user/")
    Object getKilometersToNearestUser(
            @s_2("userId") String userId,
            @s_2("userType") String userType,
            @t_2("x") double x,
            @t_2("y") double y,
            @t_2("address__isnull") boolean isAddressNull,
            @t_2("has_map_allowed") boolean hasMapAllowed,
            @t_2("tags__in") String tagsIn,
            @t_2("school_classes__in") String schoolClassesIn,
            @t_2("user_types__in") String userTypesIn,
            d_2<? super P_2<KilometersToNearestEventResponseDTO>> continuation
    );

    /**
     * Uses the /mobile/ path without /v2/, although the event lists in this interface are served
     * from /v2/.
     */
    @f_2("/mobile/{userType}/{userId}/events/get_kilometers_to_the_nearest_event/")
    Object getKilometersToNearestEvent(
            @s_2("userId") String userId,
            @s_2("userType") String userType,
            @t_2("x") double x,
            @t_2("y") double y,
            @t_2("is_online") String isOnline,
            @t_2("dates__status__in") String datesStatusIn,
            @t_2("status__in") String statusIn,
            @t_2(value = "end_datetime__gte", encoded = true) String endDatetimeGte,
            @t_2("type__in") String typeIn,
            @t_2("tags__in") String tagsIn,
            @t_2(value = "start_datetime__gte", encoded = true) String startDatetimeGte,
            @t_2(value = "end_datetime__lte", encoded = true) String endDatetimeLte,
            @t_2("subtype__in") String subtypeIn,
            d_2<? super P_2<KilometersToNearestEventResponseDTO>> continuation
    );

    /**
     * There is no page parameter, so the lite list comes back as a single List.
     */
    @f_2("/mobile/{userType}/{user_id}/lite/")
    @k("Content-Type: application/json")
    Object getUsersLite(
            @s_2("user_id") String userId,
            @s_2("userType") String userType,
            @t_2(value = "geometry", encoded = true) String geometry,
            @t_2("school_classes__in") String schoolClasses,
            @t_2("tags__in") String tags,
            @t_2("address__isnull") boolean hasAddress,
            @t_2("has_map_allowed") boolean hasMapAllowed,
            @t_2("user_types__in") String userTypes,
            d_2<? super P_2<List<UserResponseLiteDTO>>> continuation
    );
    /**
     * Takes the same datetime, status and opt filters as getFilteredEvents, but has no page or
     * id__in and returns a plain List.
     */
    @f_2("/v2/mobile/{userType}/{user_id}/events/lite/")
    @k("Content-Type: application/json")
    Object getEventsLite(
            @s_2("user_id") String userId,
            @s_2("userType") String userType,
            @t_2(value = "geometry", encoded = true) String geometry,
            @t_2("type__in") String typeIn,
            @t_2("tags__in") String tagsIn,
            @t_2(value = "start_datetime__gte", encoded = true) String startDatetime,
            @t_2(value = "end_datetime__lte", encoded = true) String endDatetimeLte,
            @t_2("is_online") String isOnline,
            @t_2("dates__status__in") String datesStatusIn,
            @t_2("status__in") String statusIn,
            @t_2(value = "end_datetime__gte", encoded = true) String endDatetimeGte,
            @t_2("image_transform") boolean imageTransform,
            @t_2(value = "opt", encoded = true) String opt,
            @t_2("subtype__in") String subtypeIn,
            d_2<? super P_2<List<EventResponseLiteDTO>>> continuation
    );
}
