/*
 * Carries a partial profile change in which every field defaults to null, so a caller passes only
 * the fields it sets.
 */
package app.profile

import app.event.model.AddressModel

/**
 * For example, UserProfileUpdateModel(aboutMe = "Hi") leaves the other thirteen fields null. Tags
 * here are plain strings, unlike the Interest objects in UserProfileModel.
 */
data class UserProfileUpdateModel(
    val aboutMe: String? = null,
    val address: AddressModel? = null,
    val facebookUrl: String? = null,
    val instagramUrl: String? = null,
    val snapchatUrl: String? = null,
    val tags: MutableList<String>? = null,
    val tiktokUrl: String? = null,
    val youtubeUrl: String? = null,
    val mobileAgreement: Boolean? = null,
    val privacyPolicyAgreement: Boolean? = null,
    val dataProcessingAgreement: Boolean? = null,
    val pushNotificationAgreement: Boolean? = null,
    val userMapConsent: Boolean? = null,
    val wasAskedForAnAvatar: Boolean? = null,
)
