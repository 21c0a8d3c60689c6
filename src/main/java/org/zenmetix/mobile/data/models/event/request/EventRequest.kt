/*
 * Builds the JSON body for an event request, with optional address, schedule, cancellation,
 * online, capacity, recipient filter and tag data. Every field defaults to null except
 * requestForFinancialSupport, which defaults to false, so a caller passes only the fields it
 * needs.
 */
package org.zenmetix.mobile.data.models.event.request

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import app.event.model.EventStatus
import org.zenmetix.mobile.data.models.event.EventReasonDTO

@Keep
data class EventRequest(
    @SerializedName("address")
    val address: AddressRequestDTO? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("start_datetime")
    val startDatetime: String? = null,
    @SerializedName("end_datetime")
    val endDatetime: String? = null,
    @SerializedName("status")
    val status: EventStatus? = null,
    @SerializedName("cancel_reason")
    val cancelReason: EventReasonDTO? = null,
    @SerializedName("is_canceled")
    val isCanceled: Boolean? = null,
    @SerializedName("is_online")
    val isOnline: Boolean? = null,
    @SerializedName("online_url")
    val onlineUrl: String? = null,
    @SerializedName("max_no_of_participants")
    val maxNoOfParticipants: Int? = null,
    @SerializedName("recipients_filter")
    val recipientsFilter: RecipientsFilterRequestDTO? = null,
    @SerializedName("tags")
    val tags: List<Long>? = null,
    @SerializedName("request_for_financial_support")
    val requestForFinancialSupport: Boolean = false,
)
