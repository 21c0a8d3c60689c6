package social

import app.social.SocialItemModel

/**
 * The social link the first-login creator edits: its network's fixed id, name and icon, the start
 * of its addresses and the account name saved so far.
 */
data class SocialEditItem(
    val id: Long,
    val name: String,
    val iconRes: Int,
    val urlPrefix: String,
    val accountName: String,
) {
    constructor(item: SocialItemModel) : this(
        id = item.id,
        name = item.socialName,
        iconRes = item.socialTypeResource,
        urlPrefix = item.defaultAddressUrl,
        accountName = item.accountAddressUrl.substringAfter(item.defaultAddressUrl, ""),
    )

    /** The full address for [account], completed like the profile's social link screen does. */
    fun addressFor(account: String): String {
        var url = account
        url = if (!url.contains(urlPrefix)) urlPrefix + url else url
        url = if (!url.contains("www")) "www.$url" else url
        url = if (!url.contains("https://")) "https://$url" else url
        return url
    }
}
