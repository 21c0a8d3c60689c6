/*
 * Holds one event as the server returns it in JSON, so Gson can fill it by reflection. Each
 * property takes the JSON key named in its @SerializedName, so a Kotlin property can be renamed
 * without changing the wire format. Nested objects such as address, organizer, recent comments,
 * dates and the soonest date map to their own response DTOs. Status, cancel reason and online type
 * map to the shared event DTOs. Start, end and creation times stay raw strings, and the code here
 * does not parse them.
 */
package org.zenmetix.mobile.data.models.event.response

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep
import org.zenmetix.mobile.data.models.event.EventReasonDTO
import org.zenmetix.mobile.data.models.event.EventStatusDTO
import org.zenmetix.mobile.data.models.event.EventTypeDTO

@Keep
data class EventResponseDTO(

    @SerializedName("address")
    val address: AddressResponseDTO?,

    @SerializedName("created_at")
    val createdAt: String?,

    @SerializedName("description")
    val description: String,

    @SerializedName("end_datetime_iso")
    val endDatetime: String,

    @SerializedName("id")
    val id: Long,

    @SerializedName("image")
    val image: String?,

    @SerializedName("is_canceled")
    val isCanceled: Boolean?,

    @SerializedName("cancel_reason")
    val cancelReason: EventReasonDTO?,

    @SerializedName("is_online")
    val isOnline: Boolean?,

    @SerializedName("max_no_of_participants")
    val maxNoOfParticipants: Int?,

    @SerializedName("no_of_participants")
    val noOfParticipants: Int?,

    @SerializedName("online_url")
    val onlineUrl: String?,

    @SerializedName("organizer")
    val organizer: OrganizerResponseDTO?,

    @SerializedName("recent_comments")
    val recentComments: List<RecentCommentResponseDTO>?,

    @SerializedName("recipients_filter")
    val recipientsFilter: RecipientsFilterResponseDTO?,

    @SerializedName("reject_reason")
    val rejectReason: String?,

    @SerializedName("start_datetime_iso")
    val startDatetime: String,

    @SerializedName("status")
    val status: EventStatusDTO?,

    @SerializedName("tags")
    val tags: List<Long>?,

    @SerializedName("title")
    val title: String,

    @SerializedName("type")
    val type: TypeResponseDTO?,

    @SerializedName("am_i_participant")
    val isParticipant: Boolean?,

    @SerializedName("comments__count")
    val commentsCount: Int?,

    @SerializedName("online_type")
    val onlineType: EventTypeDTO?,

    @SerializedName("organization_name")
    val organizationName: EventOrganizationNameDTO?,

    @SerializedName("request_for_financial_support")
    val requestForFinancialSupport: Boolean? = null,

    @SerializedName("frequency")
    val frequency: String,

    @SerializedName("dates")
    val dates: List<EventDateItemDTO>? = emptyList(),

    @SerializedName("soonest_date")
    val soonestDate: SoonestDateDTO?,

    @SerializedName("is_periodic")
    val isPeriodic: Boolean?,

    @SerializedName("n_dates")
    val datesCount: Int?,

    @SerializedName("n_published_dates")
    val publishedDatesCount: Int?,

    @SerializedName("tier")
    val tier: Int?,
)
