/*
 * Holds one sender profile that Gson fills from JSON. It nests address, dashboard, point and tag
 * objects that are defined in other DTO classes.
 */
package org.zenmetix.mobile.data.models.notification.list

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep
import org.zenmetix.mobile.data.models.event.response.AddressResponseDTO
import org.zenmetix.mobile.data.models.profile.PointDTO
import org.zenmetix.mobile.data.models.profile.TagDTO

@Keep
data class SenderResponseDTO(
    @SerializedName("about_me")
    val aboutMe: String,
    @SerializedName("about_me_last_updated_at")
    val aboutMeLastUpdatedAt: String,
    @SerializedName("address")
    val address: AddressResponseDTO?,
    @SerializedName("avatar")
    val avatar: String?,
    @SerializedName("can_create_events")
    val canCreateEvents: Boolean,
    @SerializedName("created_at")
    val createdAt: String,
    @SerializedName("dashboard_data")
    val dashboardData: DashboardDataResponseDTO,
    @SerializedName("date_of_acceptance_mobile_agreement")
    val dateOfAcceptanceMobileAgreement: String?,
    @SerializedName("facebook_url")
    val facebookUrl: String,
    @SerializedName("greeting_received")
    val greetingReceived: Boolean,
    @SerializedName("greeting_sent")
    val greetingSent: Boolean,
    @SerializedName("id")
    val id: Int,
    @SerializedName("instagram_url")
    val instagramUrl: String,
    @SerializedName("is_active")
    val isActive: Boolean,
    @SerializedName("mobile_agreement")
    val mobileAgreement: Boolean,
    @SerializedName("no_of_accepted_greetings")
    val noOfAcceptedGreetings: Int,
    @SerializedName("point")
    val point: PointDTO?,
    @SerializedName("snapchat_url")
    val snapchatUrl: String,
    @SerializedName("tags")
    val tags: List<TagDTO>?,
    @SerializedName("tiktok_url")
    val tiktokUrl: String,
    @SerializedName("twitter_url")
    val twitterUrl: String,
    @SerializedName("updated_at")
    val updatedAt: String,
    @SerializedName("user_id")
    val userId: Int,
    @SerializedName("youtube_url")
    val youtubeUrl: String,
)
