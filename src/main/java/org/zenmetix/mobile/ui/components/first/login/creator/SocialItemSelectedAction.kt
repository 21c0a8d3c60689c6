/*
 * Clears one social item by id and publishes the rebuilt list to both the view model and the UI
 * state.
 */
package org.zenmetix.mobile.ui.components.first.login.creator

import kotlinx.coroutines.flow.update
import app.social.SocialItemModel

internal class SocialItemSelectedAction(
    private val receiver: FirstLoginCreatorViewModel
) : (Long) -> Unit {

    override fun invoke(p1: Long) {
        // An id that matches no item yields an unchanged copy of every entry.
        val socialItems = ArrayList<SocialItemModel>()
        socialItems.addAll(receiver.selectedTags.map { socialItem ->
            // The matching item loses its account address and its added flag
            SocialItemModel(
                socialItem.itemId,
                socialItem.socialTypeResource,
                socialItem.socialName,
                socialItem.defaultAddressUrl,
                if (p1 == socialItem.itemId) "" else socialItem.accountAddressUrl,
                if (p1 == socialItem.itemId) false else socialItem.isAdded
            )
        })
        // The field and the UI state now hold the same list instance, so later mutation of
        // selectedTags also alters socialItems.
        receiver.selectedTags = socialItems

        receiver.uiState.update {
            it.copy(socialItems = socialItems)
        }
    }
}
