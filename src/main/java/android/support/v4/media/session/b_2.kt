package android.support.v4.media.session

import app.profile.Interest
import app.profile.UserProfile
import app.profile.UserProfileModel
import app.profile.toInterestItems
import app.profile.toSocialItems
import app.profile.toUserProfile
import app.social.SocialItemModel

/**
 * The app's profile helpers under the name the shrinker gave them: a loaded profile as the screens
 * show it, its social links and its interests, and the address of one social link.
 */
object b_2 {
    /** The profile as the profile screens show it. */
    fun w(profile: UserProfileModel): UserProfile = profile.toUserProfile()

    /** The profile's five social networks by their fixed ids. */
    fun v(profile: UserProfileModel): List<SocialItemModel> = profile.toSocialItems()

    /** The profile's interests. */
    fun t(profile: UserProfileModel): List<Interest> = profile.toInterestItems()

    /** The address saved for a social network; null when there is no item. */
    fun x(item: SocialItemModel?): String? = item?.accountAddressUrl
}
