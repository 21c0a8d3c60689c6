package org.zenmetix.mobile.data.models.event.response

import com.google.gson.annotations.SerializedName as b_2
import androidx.annotation.Keep
import org.zenmetix.mobile.data.models.event.EventReasonDTO
import org.zenmetix.mobile.data.models.event.EventStatusDTO
import org.zenmetix.mobile.data.models.event.EventTypeDTO

@Keep
data class EventResponseDTO(

    @b_2("address")
    val address: AddressResponseDTO?,

    @b_2("created_at")
    val createdAt: String?,

    @b_2("description")
    val description: String,

    @b_2("end_datetime_iso")
    val endDatetime: String,

    @b_2("id")
    val id: Long,

    @b_2("image")
    val image: String?,

    @b_2("is_canceled")
    val isCanceled: Boolean?,

    @b_2("cancel_reason")
    val cancelReason: EventReasonDTO?,

    @b_2("is_online")
    val isOnline: Boolean?,

    @b_2("max_no_of_participants")
    val maxNoOfParticipants: Int?,

    @b_2("no_of_participants")
    val noOfParticipants: Int?,

    @b_2("online_url")
    val onlineUrl: String?,

    @b_2("organizer")
    val organizer: OrganizerResponseDTO?,

    @b_2("recent_comments")
    val recentComments: List<RecentCommentResponseDTO>?,

    @b_2("recipients_filter")
    val recipientsFilter: RecipientsFilterResponseDTO?,

    @b_2("reject_reason")
    val rejectReason: String?,

    @b_2("start_datetime_iso")
    val startDatetime: String,

    @b_2("status")
    val status: EventStatusDTO?,

    @b_2("tags")
    val tags: List<Long>?,

    @b_2("title")
    val title: String,

    @b_2("type")
    val type: TypeResponseDTO?,

    @b_2("am_i_participant")
    val isParticipant: Boolean?,

    @b_2("comments__count")
    val commentsCount: Int?,

    @b_2("online_type")
    val onlineType: EventTypeDTO?,

    @b_2("organization_name")
    val organizationName: EventOrganizationNameDTO?,

    @b_2("request_for_financial_support")
    val requestForFinancialSupport: Boolean? = null,

    @b_2("frequency")
    val frequency: String,

    @b_2("dates")
    val dates: List<EventDateItemDTO>? = emptyList(),

    @b_2("soonest_date")
    val soonestDate: SoonestDateDTO?,

    @b_2("is_periodic")
    val isPeriodic: Boolean?,

    @b_2("n_dates")
    val datesCount: Int?,

    @b_2("n_published_dates")
    val publishedDatesCount: Int?,

    @b_2("tier")
    val tier: Int?,
)
