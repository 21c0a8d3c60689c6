/*
 * Holds the fields of an event update. Every field except status has a default, null or false for
 * requestForFinancialSupport, so callers pass only the fields they set.
 */
package app.event.model

import org.zenmetix.mobile.data.models.event.request.AddressRequestDTO as Address
import org.zenmetix.mobile.data.models.event.EventReasonDTO as CancelReason
import org.zenmetix.mobile.data.models.event.request.RecipientsFilterRequestDTO as RecipientsFilter

/**
 * status has no default and must always be passed, though it may be null.
 */
data class EventUpdateModel(
    val address: Address? = null,
    val title: String? = null,
    val description: String? = null,
    val startDatetime: String? = null,
    val endDatetime: String? = null,
    val status: EventStatus?,
    val cancelReason: CancelReason? = null,
    val isCanceled: Boolean? = null,
    val isOnline: Boolean? = null,
    val onlineUrl: String? = null,
    val maxNoOfParticipants: Int? = null,
    val recipientsFilter: RecipientsFilter? = null,
    val tags: List<String>? = null,
    val requestForFinancialSupport: Boolean = false
)
