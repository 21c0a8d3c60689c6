package app.profile

import app.social.SocialItemModel
import db.UserRole
import org.zenmetix.mobile.R

/**
 * A profile as the profile screens show it: the viewed user's name, class, role, texts, address,
 * interests and social links.
 *
 * The greeting flags are seen from the viewed user's side: [greetingReceived] is true when that
 * user has received the signed-in user's high five, [greetingSent] when that user has sent one to
 * the signed-in user.
 */
data class UserProfile(
    val id: Long,
    val userId: Long,
    val aboutMe: String,
    val avatarUrl: String,
    val firstName: String,
    val lastName: String,
    val schoolClass: String,
    val city: String,
    val street: String,
    val number: String,
    val zipcode: String,
    val isVisible: Boolean,
    val numberAcceptGreeting: Long,
    val greetingReceived: Boolean,
    val greetingSent: Boolean,
    val interests: List<Interest>,
    val socialItems: List<SocialItemModel>,
    val canCreateEvents: Boolean,
    val role: UserRole?,
    val roles: List<String>,
    val isGreetingAvailable: Boolean,
) {
    /** First and last name, as the toolbar shows it. */
    val displayName: String
        get() = "$firstName $lastName".trim()

    /** Whether the profile holds an address. */
    val hasAddress: Boolean
        get() = street.isNotEmpty() || number.isNotEmpty() || zipcode.isNotEmpty() || city.isNotEmpty()
}

/** The screens' view of a loaded profile. */
fun UserProfileModel.toUserProfile(): UserProfile = UserProfile(
    id = id,
    userId = userId,
    aboutMe = aboutMe,
    avatarUrl = avatar.orEmpty(),
    firstName = dashboardData.firstName,
    lastName = dashboardData.lastName,
    schoolClass = dashboardData.schoolClassName,
    city = address?.city.orEmpty(),
    street = address?.street.orEmpty(),
    number = address?.number.orEmpty(),
    zipcode = address?.zipcode.orEmpty(),
    isVisible = isActiveUser,
    numberAcceptGreeting = numberAcceptGreeting,
    // The server's flags are the signed-in user's: greeting_sent means "I sent one to this user".
    greetingReceived = greetingSent,
    greetingSent = greetingReceived,
    interests = toInterestItems(),
    socialItems = toSocialItems(),
    canCreateEvents = canCreateEvents,
    role = dashboardData.roles.firstNotNullOfOrNull { role -> UserRole.entries.firstOrNull { it.name == role } },
    roles = dashboardData.roles,
    isGreetingAvailable = !greetingSent,
)

/** The profile's interests (its tags). */
fun UserProfileModel.toInterestItems(): List<Interest> = tags.toList()

/**
 * The five social networks under their fixed ids (0 TikTok, 1 Snapchat, 2 YouTube, 3 Instagram,
 * 4 Facebook), each with the profile's address for it; a network with an address is added.
 */
fun UserProfileModel.toSocialItems(): List<SocialItemModel> = listOf(
    socialItem(SOCIAL_TIKTOK, R.drawable.logo_social_tiktok, "TikTok", "tiktok.com/@", tiktokUrl),
    socialItem(SOCIAL_SNAPCHAT, R.drawable.logo_social_messanger, "Snapchat", "snapchat.com/add/", snapchatUrl),
    socialItem(SOCIAL_YOUTUBE, R.drawable.ic_social_youtube, "YouTube", "youtube.com/@", youtubeUrl),
    socialItem(SOCIAL_INSTAGRAM, R.drawable.ic_social_instagram, "Instagram", "instagram.com/", instagramUrl),
    socialItem(SOCIAL_FACEBOOK, R.drawable.ic_facebook, "Facebook", "facebook.com/", facebookUrl),
)

const val SOCIAL_TIKTOK = 0L
const val SOCIAL_SNAPCHAT = 1L
const val SOCIAL_YOUTUBE = 2L
const val SOCIAL_INSTAGRAM = 3L
const val SOCIAL_FACEBOOK = 4L

private fun socialItem(id: Long, icon: Int, name: String, defaultAddressUrl: String, url: String?) =
    SocialItemModel(
        id = id,
        socialTypeResource = icon,
        socialName = name,
        defaultAddressUrl = defaultAddressUrl,
        accountAddressUrl = url.orEmpty(),
        isAdded = !url.isNullOrEmpty(),
    )
