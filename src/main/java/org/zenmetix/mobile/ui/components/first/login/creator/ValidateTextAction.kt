/*
 * Runs the text validator on the about-me text and collects the resulting flow, through
 * AttendeeGroup, in viewModelScope. It is paired with a callback that sends the text as aboutMe.
 */
package org.zenmetix.mobile.ui.components.first.login.creator

import androidx.lifecycle.viewModelScope
import attendee.AttendeeGroup
import kotlinx.coroutines.flow.launchIn
import app.profile.UserProfileUpdateModel

internal class ValidateTextAction(
    private val receiver: FirstLoginCreatorViewModel
) : (String) -> Unit {

    override fun invoke(p1: String) {
        val validationFlow = receiver.textValidator.validate(p1)
        AttendeeGroup(validationFlow, {
            receiver.sendUserBody(UserProfileUpdateModel(aboutMe = p1))
        }, 3).launchIn(receiver.viewModelScope)
    }
}
