/*
 * Describes one notification as Gson reads it from JSON. The @field:SerializedName key on each
 * backing field sets its JSON name, so a Kotlin name can differ from its key; for example,
 * confirmation_date_max_datetime fills confirmationDeadlineDate. Dates and times stay raw strings,
 * and the nullable types mark the values that may be missing or null.
 */
package org.zenmetix.mobile.data.models.notification.list

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class NotificationItemResponseDTO(
    @field:SerializedName("additional_data") val additionalData: AdditionalDataResponseDTO,
    @field:SerializedName("created_at") val createdAt: String,
    @field:SerializedName("expire_date") val expireDate: String?,
    @field:SerializedName("id") val id: Long,
    @field:SerializedName("is_seen") val isSeen: Boolean,
    @field:SerializedName("message") val message: String,
    @field:SerializedName("priority") val priority: String,
    @field:SerializedName("sender") val sender: SenderResponseDTO?,
    @field:SerializedName("title") val title: String,
    @field:SerializedName("header_image") val headerImage: String?,
    @field:SerializedName("confirmed_by") val confirmedBy: NotificationDecisionUserDTO?,
    @field:SerializedName("confirmation_date_max_datetime") val confirmationDeadlineDate: String?,
    @field:SerializedName("date_of_confirmation") val actualConfirmationDate: String?,
    @field:SerializedName("consent_request_status") val consentRequestStatus: String?,
    @field:SerializedName("consent_request_closed_by") val consentRequestClosedBy: NotificationDecisionUserDTO?,
    @field:SerializedName("consent_request_closed_at") val consentRequestClosedAt: String?
)
