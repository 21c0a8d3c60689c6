package org.zenmetix.mobile.data.models.notification.list

import com.google.gson.annotations.SerializedName as b_2
import androidx.annotation.Keep
import org.zenmetix.mobile.data.models.event.response.AddressResponseDTO
import org.zenmetix.mobile.data.models.profile.PointDTO
import org.zenmetix.mobile.data.models.profile.TagDTO

@Keep
data class SenderResponseDTO(
    @b_2("about_me")
    val aboutMe: String,
    @b_2("about_me_last_updated_at")
    val aboutMeLastUpdatedAt: String,
    @b_2("address")
    val address: AddressResponseDTO?,
    @b_2("avatar")
    val avatar: String?,
    @b_2("can_create_events")
    val canCreateEvents: Boolean,
    @b_2("created_at")
    val createdAt: String,
    @b_2("dashboard_data")
    val dashboardData: DashboardDataResponseDTO,
    @b_2("date_of_acceptance_mobile_agreement")
    val dateOfAcceptanceMobileAgreement: String?,
    @b_2("facebook_url")
    val facebookUrl: String,
    @b_2("greeting_received")
    val greetingReceived: Boolean,
    @b_2("greeting_sent")
    val greetingSent: Boolean,
    @b_2("id")
    val id: Int,
    @b_2("instagram_url")
    val instagramUrl: String,
    @b_2("is_active")
    val isActive: Boolean,
    @b_2("mobile_agreement")
    val mobileAgreement: Boolean,
    @b_2("no_of_accepted_greetings")
    val noOfAcceptedGreetings: Int,
    @b_2("point")
    val point: PointDTO?,
    @b_2("snapchat_url")
    val snapchatUrl: String,
    @b_2("tags")
    val tags: List<TagDTO>?,
    @b_2("tiktok_url")
    val tiktokUrl: String,
    @b_2("twitter_url")
    val twitterUrl: String,
    @b_2("updated_at")
    val updatedAt: String,
    @b_2("user_id")
    val userId: Int,
    @b_2("youtube_url")
    val youtubeUrl: String,
)
