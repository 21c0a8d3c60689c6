/*
 * Holds the body of a profile request that Gson turns into JSON, with each property's wire name
 * set by its annotation. Every property is nullable and defaults to null, so a caller can fill in
 * only the fields it wants to send.
 */
package org.zenmetix.mobile.data.models.profile

import com.google.gson.annotations.SerializedName as JsonName
import androidx.annotation.Keep

/**
 * Keep stops shrinking from removing or renaming this class, which Gson reaches by reflection;
 * Kotlin property names can change, but the annotated JSON keys must stay as they are.
 */
@Keep
data class UserProfileRequestDTO(
    @JsonName("about_me") val aboutMe: String? = null,
    @JsonName("address") val address: AddressRequestDTO? = null,
    @JsonName("facebook_url") val facebookUrl: String? = null,
    @JsonName("instagram_url") val instagramUrl: String? = null,
    @JsonName("snapchat_url") val snapchatUrl: String? = null,
    @JsonName("tags") val tags: List<Long>? = null,
    @JsonName("tiktok_url") val tiktokUrl: String? = null,
    @JsonName("youtube_url") val youtubeUrl: String? = null,

    @JsonName("mobile_agreement") val mobileAgreement: Boolean? = null,
    @JsonName("privacy_policy_agreement") val privacyPolicyAgreement: Boolean? = null,
    @JsonName("data_processing_agreement") val dataProcessingAgreement: Boolean? = null,
    @JsonName("push_notification_agreement") val pushNotificationAgreement: Boolean? = null,
    @JsonName("user_map_consent") val userMapConsent: Boolean? = null,
    @JsonName("was_asked_for_an_avatar") val wasAskedForAnAvatar: Boolean? = null
)
