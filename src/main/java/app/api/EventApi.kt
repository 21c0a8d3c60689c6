package app.api;

import java.util.HashMap;
import java.util.List;

import B8.d_2;

import lb.P_2;

import nb.a_2;
import nb.f_2;
import nb.k;
import nb.l_2;
import nb.q_2;
import nb.s_2;
import nb.n_2;
import nb.t_2;
import nb.b_2;
import nb.o_2;

import app.network.tls.x_2;

import org.zenmetix.mobile.data.models.event.comment.add.AddCommentRequestDTO;
import org.zenmetix.mobile.data.models.event.comment.list.CommentsResponseDTO;
import org.zenmetix.mobile.data.models.event.deeplink.EventDeeplinkResponseDTO;
import org.zenmetix.mobile.data.models.event.request.JoinExitPeriodicEventRequestDTO;
import org.zenmetix.mobile.data.models.event.response.EventDateItemDTO;
import org.zenmetix.mobile.data.models.event.response.EventResponseDTO;
import org.zenmetix.mobile.data.models.event.response.EventsListResponseDTO;
import org.zenmetix.mobile.data.models.event.response.EventsParticipantsListResponseDTO;

import x8.A_2;

public interface EventApi {
    /**
     * imageTransform is a primitive, so a value is always supplied. removeImages binds to the opt
     * key, as in SearchApi.
     */
    @f_2("/v2/mobile/{userType}/{userId}/events/{eventId}/")
    Object getEvent(@s_2("userId") String userId,
                    @s_2("userType") String userType,
                    @s_2("eventId") String eventId,
                    @t_2("image_transform") boolean imageTransform,
                    @t_2(value = "opt",encoded = true) String removeImages,
                    d_2<? super P_2<EventResponseDTO>> continuation);


    /**
     * Same path as updateEventFields, but this variant takes x_2 parts instead of a map. Neither
     * path has the /v2/ prefix.
     */
    @l_2
    @n_2("/mobile/{userType}/{userId}/events/{eventId}/")
    Object updateEvent(@s_2("userId") String userId,
                       @s_2("userType") String userType,
                       @s_2("eventId") String eventId,
                       @q_2 x_2 parts,
                       d_2<? super P_2<EventResponseDTO>> continuation);


    /**
     * userType comes before userId here, unlike most methods in this interface. joinPeriodicEvent
     * and getEventDates use the same order.
     */
    @n_2("/v2/mobile/{userType}/{userId}/events/{eventId}/dates/quit/")
    Object quitPeriodicEvent(
            @s_2("userType") String userType,
            @s_2("userId") String userId,
            @s_2("eventId") String eventId,
            @a_2 JoinExitPeriodicEventRequestDTO body,
            d_2<? super P_2<String>> continuation
    );


    /**
     * page is an int here, while the recommended and search calls take it as a String.
     */
    @f_2("/v2/mobile/{userType}/{userId}/events/{eventId}/participants/")
    Object getEventParticipants(@s_2("userId") String userId,
                                @s_2("userType") String userType,
                                @s_2("eventId") String eventId,
                                @t_2("page") int page,
                                d_2<? super P_2<EventsParticipantsListResponseDTO>> continuation);

    /**
     * Nothing here checks types: the keys and value types in the map are whatever the caller puts
     * in.
     */
    @k("Content-Type: application/json")
    @n_2("/mobile/{userType}/{userId}/events/{eventId}/")
    Object updateEventFields(@s_2("userId") String userId,
                             @s_2("userType") String userType,
                             @s_2("eventId") String eventId,
                             @a_2 HashMap<String, Object> fields,
                             d_2<? super P_2<EventResponseDTO>> continuation);

    @f_2("/v2/mobile/{userType}/{user_id}/events/recommended/")
    Object getRecommendedEvents(
            @s_2("user_id") String userId,
            @s_2("userType") String userType,
            @t_2("page") String page,
            d_2<? super P_2<EventsListResponseDTO>> continuation
    );

    /**
     * Same path as SearchApi.getFilteredEvents, but with its own set of filters. The three
     * datetime keys are marked encoded and the rest are not.
     */
    @f_2("/v2/mobile/{userType}/{user_id}/events/")
    Object searchEvents(
            @s_2("user_id") String userId,
            @s_2("userType") String userType,
            @t_2("participant__in") String participantIn,
            @t_2("organizer__in") String organizerIn,
            @t_2("organizer__not_in") String organizerNotIn,
            @t_2("distance__lte") String distanceLte,
            @t_2("type__in") String typeIn,
            @t_2("tags__in") String tagsIn,
            @t_2("is_online") String isOnline,
            @t_2("dates__status__in") String datesStatusIn,
            @t_2("status__in") String statusIn,
            @t_2("page") String page,
            @t_2(value = "start_datetime__gte", encoded = true) String startDatetimeGte,
            @t_2(value = "end_datetime__lte", encoded = true) String endDatetimeLte,
            @t_2(value = "end_datetime__gte", encoded = true) String endDatetimeGte,
            @t_2("is_canceled") String isCanceled,
            @t_2("subtype__in") String subtypeIn,
            d_2<? super P_2<EventsListResponseDTO>> continuation
    );

    /**
     * Takes userType first, like the join and quit calls.
     */
    @f_2("/v2/mobile/{userType}/{userId}/events/{eventId}/dates/")
    Object getEventDates(
            @s_2("userType") String userType,
            @s_2("userId") String userId,
            @s_2("eventId") String eventId,
            d_2<? super P_2<List<EventDateItemDTO>>> continuation
    );

    /**
     * Comment paths spell both user_id and event_id with underscores.
     */
    @o_2("/v2/mobile/{userType}/{user_id}/events/{event_id}/comments/")
    Object addComment(@s_2("user_id") String userId,
                      @s_2("userType") String userType,
                      @s_2("event_id") String eventId,
                      @a_2 AddCommentRequestDTO comment,
                      d_2<? super P_2<A_2>> continuation);

    @o_2("/v2/mobile/{userType}/{user_id}/events/{event_id}/comments/{comment_id}/report/")
    Object reportComment(@s_2("user_id") String userId,
                         @s_2("userType") String userType,
                         @s_2("event_id") String eventId,
                         @s_2("comment_id") String commentId,
                         d_2<? super P_2<A_2>> continuation);

    /**
     * eventDateId is an int, unlike the String event id in the same path.
     */
    @f_2("/v2/mobile/{userType}/{userId}/events/{eventId}/dates/{eventDateId}/participants/")
    Object getEventDateParticipants(
            @s_2("userId") String userId,
            @s_2("userType") String userType,
            @s_2("eventId") String eventId,
            @s_2("eventDateId") int eventDateId,
            @t_2("page") int page,
            d_2<? super P_2<EventsParticipantsListResponseDTO>> continuation
    );

    @n_2("/v2/mobile/{userType}/{userId}/events/{eventId}/dates/join/")
    Object joinPeriodicEvent(
            @s_2("userType") String userType,
            @s_2("userId") String userId,
            @s_2("eventId") String eventId,
            @a_2 JoinExitPeriodicEventRequestDTO body,
            d_2<? super P_2<String>> continuation
    );
    /**
     * page and pageSize are primitives, so both must always be supplied. No default page size
     * exists on this side.
     */
    @f_2("/v2/mobile/{userType}/{user_id}/events/{event_id}/comments/")
    Object getComments(
            @s_2("user_id") String userId,
            @s_2("userType") String userType,
            @s_2("event_id") String eventId,
            @t_2("page") int page,
            @t_2("page_size") int pageSize,
            d_2<? super P_2<CommentsResponseDTO>> continuation
    );

    @b_2("/v2/mobile/{userType}/{user_id}/events/{event_id}/comments/{comment_id}/")
    Object deleteComment(
            @s_2("user_id") String userId,
            @s_2("userType") String userType,
            @s_2("event_id") String eventId,
            @s_2("comment_id") String commentId,
            d_2<? super P_2<A_2>> continuation
    );

    @f_2("/v2/mobile/{userType}/{userId}/events/{eventId}/deeplink/")
    Object getEventDeeplink(
            @s_2("userId") String userId,
            @s_2("userType") String userType,
            @s_2("eventId") String eventId,
            d_2<? super P_2<EventDeeplinkResponseDTO>> continuation
    );
    /**
     * Creation uses the /mobile/ path without /v2/, like the update calls, while reads of the same
     * events go through /v2/.
     */
    @k("Content-Type: application/json")
    @o_2("/mobile/{userType}/{userId}/events/")
    Object createEvent(@s_2("userId") String userId,
                       @s_2("userType") String userType,
                       @a_2 HashMap<String, Object> body,
                       d_2<? super P_2<EventResponseDTO>> continuation);

}
