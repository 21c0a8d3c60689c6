package org.zenmetix.mobile.data.models.notification.list

import com.google.gson.annotations.SerializedName as b_2
import androidx.annotation.Keep

@Keep
data class NotificationItemResponseDTO(
    @field:b_2("additional_data") val additionalData: AdditionalDataResponseDTO,
    @field:b_2("created_at") val createdAt: String,
    @field:b_2("expire_date") val expireDate: String?,
    @field:b_2("id") val id: Long,
    @field:b_2("is_seen") val isSeen: Boolean,
    @field:b_2("message") val message: String,
    @field:b_2("priority") val priority: String,
    @field:b_2("sender") val sender: SenderResponseDTO?,
    @field:b_2("title") val title: String,
    @field:b_2("header_image") val headerImage: String?,
    @field:b_2("confirmed_by") val confirmedBy: NotificationDecisionUserDTO?,
    @field:b_2("confirmation_date_max_datetime") val confirmationDeadlineDate: String?,
    @field:b_2("date_of_confirmation") val actualConfirmationDate: String?,
    @field:b_2("consent_request_status") val consentRequestStatus: String?,
    @field:b_2("consent_request_closed_by") val consentRequestClosedBy: NotificationDecisionUserDTO?,
    @field:b_2("consent_request_closed_at") val consentRequestClosedAt: String?
)
