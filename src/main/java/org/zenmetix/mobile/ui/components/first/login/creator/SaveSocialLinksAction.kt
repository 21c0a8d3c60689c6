/*
 * Builds one profile update holding five social link fields and sends it through sendUserBody.
 * Each field comes from selectedTags by a fixed itemId and is passed through b_2.x.
 */
package org.zenmetix.mobile.ui.components.first.login.creator

import android.support.v4.media.session.b_2
import app.profile.UserProfileUpdateModel

internal class SaveSocialLinksAction(
    private val receiver: FirstLoginCreatorViewModel
) : () -> Unit {

    override fun invoke() {
        // Ids map to fields as 0 tiktok, 1 snapchat, 2 youtube, 3 instagram and 4 facebook. Each
        // find yields the first matching tag, or null when none matches.
        receiver.sendUserBody(
            UserProfileUpdateModel(
                facebookUrl = b_2.x(receiver.selectedTags.find {
                    it.itemId == 4L
                }),
                instagramUrl = b_2.x(receiver.selectedTags.find {
                    it.itemId == 3L
                }),
                snapchatUrl = b_2.x(receiver.selectedTags.find {
                    it.itemId == 1L
                }),
                tiktokUrl = b_2.x(receiver.selectedTags.find {
                    it.itemId == 0L
                }),
                youtubeUrl = b_2.x(receiver.selectedTags.find {
                    it.itemId == 2L
                })
            )
        )
    }
}
