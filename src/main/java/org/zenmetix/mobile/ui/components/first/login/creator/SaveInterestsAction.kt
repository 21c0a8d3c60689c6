/*
 * Sends the selected interests as a mutable list of their ids turned into strings; for example, id
 * 7 is sent as "7".
 */
package org.zenmetix.mobile.ui.components.first.login.creator

import app.profile.UserProfileUpdateModel

internal class SaveInterestsAction(
    private val receiver: FirstLoginCreatorViewModel
) : () -> Unit {

    override fun invoke() {
        receiver.sendUserBody(UserProfileUpdateModel(tags = receiver.selectedIds.map { it.id.toString() }.toMutableList()))
    }
}
