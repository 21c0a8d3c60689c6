/*
 * Describes one profile entry in a map profiles payload as a Gson-bound data class, holding user
 * details, greeting state, consent flags, address and dashboard data under the JSON keys named in
 * each annotation.
 */
package org.zenmetix.mobile.data.models.profiles

import com.google.gson.annotations.SerializedName as JsonField

import androidx.annotation.Keep

import org.zenmetix.mobile.data.models.event.response.AddressResponseDTO
import org.zenmetix.mobile.data.models.profile.TagDTO

@Keep
data class MapProfilesItemDTO(
    @field:JsonField("about_me")
    val aboutMe: String,
    @field:JsonField("address")
    val address: AddressResponseDTO,
    @field:JsonField("avatar")
    val avatar: String,
    @field:JsonField("child_id_list")
    val childIdList: List<Int>,
    @field:JsonField("dashboard_data")
    val dashboardData: DashboardDataDTO,
    @field:JsonField("greeting_received")
    val greetingReceived: Boolean,
    @field:JsonField("greeting_sent")
    val greetingSent: Boolean,
    @field:JsonField("id")
    val id: Long,
    @field:JsonField("is_active")
    val isActive: Boolean,
    @field:JsonField("is_reported_by_current_user")
    val isReportedByCurrentUser: Boolean,
    @field:JsonField("map_allowed")
    val mapAllowed: String,
    @field:JsonField("mobile_agreement")
    val mobileAgreement: Boolean,
    @field:JsonField("no_of_accepted_greetings")
    val noOfAcceptedGreetings: Int,
    @field:JsonField("push_notification_agreement")
    val pushNotificationAgreement: Boolean,
    @field:JsonField("tags")
    val tags: List<TagDTO>?,
    @field:JsonField("updated_at")
    val updatedAt: String,
    @field:JsonField("user_id")
    val userId: Int,
    @field:JsonField("user_map_consent")
    val userMapConsent: Boolean
)
