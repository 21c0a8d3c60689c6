package org.zenmetix.mobile.data.models.profile

import com.google.gson.annotations.SerializedName as b_2
import androidx.annotation.Keep
import org.zenmetix.mobile.data.models.event.response.AddressResponseDTO

@Keep
data class UserProfileResponseDTO(
   @b_2("about_me")
    val aboutMe: String,
   @b_2("avatar")
    val avatar: String?,
   @b_2("dashboard_data")
    val dashboardData: DashboardDataDTO,
   @b_2("facebook_url")
    val facebookUrl: String,
   @b_2("id")
    val id: Long,
   @b_2("instagram_url")
    val instagramUrl: String,
   @b_2("snapchat_url")
    val snapchatUrl: String,
   @b_2("tags")
    val tags: List<TagDTO>,
   @b_2("tiktok_url")
    val tiktokUrl: String,
   @b_2("user_id")
    val userId: Long,
   @b_2("youtube_url")
    val youtubeUrl: String,
   @b_2("is_active")
    val isActiveUser: Boolean,
   @b_2("no_of_accepted_greetings")
    val numberAcceptGreeting: Long,
   @b_2("greeting_received")
    val greetingReceived: Boolean,
   @b_2("greeting_sent")
    val greetingSent: Boolean,
   @b_2("can_create_events")
    val canCreateEvents: Boolean,
   @b_2("mobile_agreement")
    val mobileAgreement: Boolean,
   @b_2("parent_map_consent")
    val parentMapConsent: Boolean?,
   @b_2("user_map_consent")
    val userMapConsent: Boolean?,
   @b_2("map_allowed")
    val userMapAllowed: Boolean?,
   @b_2("privacy_policy_agreement")
    val privacyPolicyAgreement: Boolean,
   @b_2("data_processing_agreement")
    val dataProcessingAgreement: Boolean,
   @b_2("address")
    val address: AddressResponseDTO?,
   @b_2("is_reported_by_current_user")
    val isReportByCurrentUser: Boolean,
   @b_2("push_notification_agreement")
    val pushNotificationAgreement: Boolean,
   @b_2("was_asked_for_an_avatar")
    val wasAskedForAnAvatar: Boolean?,
   @b_2("child_id_list")
    val childIdList: List<Int>?,
   @b_2("is_enabled_notification_banner")
    val isEnabledNotificationBanner: Boolean?,
   @b_2("is_enabled_message_banner")
    val isEnabledMessageBanner: Boolean?,
   @b_2("feedback_status")
    val feedbackStatus: String?,
    @b_2("has_event_created")
    val hasEventCreated: Boolean?,
    @b_2("all_statements_verified")
    val allStatementsVerified: Boolean?,
    @b_2("mobile_agreement_up_to_date")
    val mobileAgreementUpToDate: Boolean
)
