/*
 * Handles a chosen avatar: it starts the repository upload for the given string and collects that
 * flow in viewModelScope, so collection stops when the view model is cleared.
 */
package org.zenmetix.mobile.ui.components.first.login.creator

import androidx.lifecycle.viewModelScope
import attendee.AttendeeGroup
import kotlinx.coroutines.flow.launchIn
import app.profile.UserProfileUpdateModel

internal class AvatarSelectedAction(
    private val receiver: FirstLoginCreatorViewModel
) : (String) -> Unit {

    override fun invoke(p1: String) {
        val avatarFlow = receiver.avatarRepository.uploadAvatar(p1)
        AttendeeGroup(avatarFlow, {
            receiver.sendUserBody(UserProfileUpdateModel(avatarUrl = p1))
        }, 3).launchIn(receiver.viewModelScope)
    }
}
