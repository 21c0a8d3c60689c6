/*
 * Holds one user's profile as a data class with generated equals, hashCode and copy: social links,
 * interest tags, consent and agreement flags, greeting state and an optional address.
 */
package app.profile

import app.event.model.AddressModel

/**
 * Nullable Booleans such as parentMapConsent carry a third, unset state besides true and false.
 * Because tags and childIdList are MutableLists, equals and hashCode read their current contents,
 * so mutating them alters results for an instance already used as a map key or set member.
 */
data class UserProfileModel(
    val aboutMe: String,
    val avatar: String?,
    val dashboardData: DashboardData,
    val facebookUrl: String,
    val id: Long,
    val instagramUrl: String,
    val snapchatUrl: String,
    val tags: MutableList<Interest>,
    val tiktokUrl: String,
    val userId: Long,
    val youtubeUrl: String,
    val isActiveUser: Boolean,
    val numberAcceptGreeting: Long,
    val greetingReceived: Boolean,
    val greetingSent: Boolean,
    val canCreateEvents: Boolean,
    val mobileAgreement: Boolean,
    val parentMapConsent: Boolean?,
    val userMapConsent: Boolean?,
    val userMapAllowed: Boolean?,
    val privacyPolicyAgreement: Boolean,
    val dataProcessingAgreement: Boolean,
    val address: AddressModel?,
    val isReportByCurrentUser: Boolean,
    val pushNotificationAgreement: Boolean,
    val wasAskedForAnAvatar: Boolean?,
    val childIdList: MutableList<Long>?,
    val isEnabledNotificationBanner: Boolean?,
    val isEnabledMessageBanner: Boolean?,
    val feedbackStatus: String?,
    val hasEventCreated: Boolean?,
    val allStatementsVerified: Boolean?,
    val mobileAgreementUpToDate: Boolean,
)
