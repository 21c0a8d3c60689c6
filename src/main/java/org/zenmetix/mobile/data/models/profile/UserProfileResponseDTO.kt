/*
 * Describes one user profile as it arrives in a JSON response, for Gson to fill in by reflection.
 * Each @SerializedName maps a snake_case JSON key to a Kotlin property. The nested
 * DashboardDataDTO, TagDTO list and AddressResponseDTO are mapped the same way. Properties typed
 * with ? allow the key to be absent or null, and callers must handle that case.
 */
package org.zenmetix.mobile.data.models.profile

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep
import org.zenmetix.mobile.data.models.event.response.AddressResponseDTO

@Keep
data class UserProfileResponseDTO(
   @SerializedName("about_me")
    val aboutMe: String,
   @SerializedName("avatar")
    val avatar: String?,
   @SerializedName("dashboard_data")
    val dashboardData: DashboardDataDTO,
   @SerializedName("facebook_url")
    val facebookUrl: String,
   @SerializedName("id")
    val id: Long,
   @SerializedName("instagram_url")
    val instagramUrl: String,
   @SerializedName("snapchat_url")
    val snapchatUrl: String,
   @SerializedName("tags")
    val tags: List<TagDTO>,
   @SerializedName("tiktok_url")
    val tiktokUrl: String,
   @SerializedName("user_id")
    val userId: Long,
   @SerializedName("youtube_url")
    val youtubeUrl: String,
   @SerializedName("is_active")
    val isActiveUser: Boolean,
   @SerializedName("no_of_accepted_greetings")
    val numberAcceptGreeting: Long,
   @SerializedName("greeting_received")
    val greetingReceived: Boolean,
   @SerializedName("greeting_sent")
    val greetingSent: Boolean,
   @SerializedName("can_create_events")
    val canCreateEvents: Boolean,
   @SerializedName("mobile_agreement")
    val mobileAgreement: Boolean,
   @SerializedName("parent_map_consent")
    val parentMapConsent: Boolean?,
   @SerializedName("user_map_consent")
    val userMapConsent: Boolean?,
   @SerializedName("map_allowed")
    val userMapAllowed: Boolean?,
   @SerializedName("privacy_policy_agreement")
    val privacyPolicyAgreement: Boolean,
   @SerializedName("data_processing_agreement")
    val dataProcessingAgreement: Boolean,
   @SerializedName("address")
    val address: AddressResponseDTO?,
   @SerializedName("is_reported_by_current_user")
    val isReportByCurrentUser: Boolean,
   @SerializedName("push_notification_agreement")
    val pushNotificationAgreement: Boolean,
   @SerializedName("was_asked_for_an_avatar")
    val wasAskedForAnAvatar: Boolean?,
   @SerializedName("child_id_list")
    val childIdList: List<Int>?,
   @SerializedName("is_enabled_notification_banner")
    val isEnabledNotificationBanner: Boolean?,
   @SerializedName("is_enabled_message_banner")
    val isEnabledMessageBanner: Boolean?,
   @SerializedName("feedback_status")
    val feedbackStatus: String?,
    @SerializedName("has_event_created")
    val hasEventCreated: Boolean?,
    @SerializedName("all_statements_verified")
    val allStatementsVerified: Boolean?,
    @SerializedName("mobile_agreement_up_to_date")
    val mobileAgreementUpToDate: Boolean
)
