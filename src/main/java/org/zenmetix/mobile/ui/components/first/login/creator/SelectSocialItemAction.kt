/*
 * Stores the tapped social item in the view model's job field, then moves the creator to the
 * social edit step.
 */
package org.zenmetix.mobile.ui.components.first.login.creator

import kotlinx.coroutines.flow.update
import app.social.SocialItemModel
import step.CreatorStep

internal class SelectSocialItemAction(
    private val receiver: FirstLoginCreatorViewModel
) : (SocialItemModel) -> Unit {

    override fun invoke(p1: SocialItemModel) {
        receiver.job = p1
        receiver.uiState.update {
            it.copy(currentStep = CreatorStep.STEP_SOCIAL_EDIT)
        }
    }
}
