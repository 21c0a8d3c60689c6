/*
 * Advances the creator wizard by one step, chosen by the ordinal of the current step, and prepares
 * the data the next screen shows. Each branch seeds view model fields from Analytics.userProfile.
 * It then writes them into uiState with separate update calls, data first and the step change
 * second. Ordinal 4, and any other ordinal not listed, falls to the no-op branch. Ordinal 5 shows
 * the skip-location sheet instead of changing step.
 */
package org.zenmetix.mobile.ui.components.first.login.creator

import analytics.Analytics
import android.support.v4.media.session.b_2
import kotlinx.coroutines.flow.update
import mapper.LocationFormMapper
import step.CreatorStep

internal class StepNavigationAction(
    private val receiver: FirstLoginCreatorViewModel
) : () -> Unit {

    override fun invoke() {
        // Branches follow the declaration order of the creator steps
        when (receiver.uiStateHolder.value.currentStep.ordinal) {
            0 -> {
                // Clearing first stops interests from an earlier pass from being duplicated. With
                // no profile the list stays empty, so the button is inactive.
                receiver.selectedIds.clear()
                Analytics.userProfile?.let { currentUser ->
                    receiver.selectedIds.addAll(currentUser.tags.toMutableList())
                }

                receiver.uiState.update {
                    it.copy(
                        interestItems = receiver.buildCategoryItems(),
                        interestButtonIsActive = receiver.selectedIds.isNotEmpty()
                    )
                }

                receiver.uiState.update {
                    it.copy(
                        currentStep = CreatorStep.STEP_AVATAR,
                        actualAvatar = Analytics.userProfile?.avatar
                    )
                }
            }

            1 -> {
                receiver.updateName()

                receiver.uiState.update {
                    it.copy(currentStep = CreatorStep.STEP_SOCIAL)
                }
            }

            2 -> {
                receiver.updateName()

                receiver.uiState.update {
                    it.copy(currentStep = CreatorStep.STEP_LOCATION)
                }
            }

            3 -> {
                // Reloads social tags from the profile via b_2.v and resets job, so no previously
                // picked item carries into the next step.
                receiver.selectedTags.clear()
                Analytics.userProfile?.let { currentUser ->
                    receiver.selectedTags.addAll(b_2.v(currentUser).toMutableList())
                }
                receiver.job = null

                receiver.uiState.update {
                    it.copy(
                        socialItems = receiver.selectedTags
                    )
                }

                receiver.uiState.update {
                    it.copy(currentStep = CreatorStep.STEP_ABOUT)
                }
            }

            5 -> {
                // A profile without an address leaves receiver.address as it was, so location
                // shows the previous value.
                Analytics.userProfile?.address?.let {
                    receiver.address = LocationFormMapper.toLocationForm(it)
                }

                receiver.uiState.update {
                    it.copy(
                        location = receiver.address
                    )
                }

                receiver.uiState.update {
                    it.copy(isShowSkipLocationBottomSheet = true)
                }
            }

            else -> Unit
        }
    }
}
