/*
 * Closes the not-visible-on-map dialog, then chooses between requesting guardian consent and
 * checking the user agreement.
 */
package org.zenmetix.mobile.ui.components.main.content.map

import analytics.Analytics
import kotlinx.coroutines.flow.update
import app.profile.UserProfileModel

class ConsentOrAgreementAction(
    private val viewModel: MapGoogleViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.uiState.update {
            it.copy(
                showDialogNotSeeUserOnMap = false
            )
        }

        val userProfileModel: UserProfileModel? = Analytics.userProfile
        // This is false when the profile or its dashboard data is null, so a missing profile takes
        // the agreement path.
        val isNotAdult: Boolean = (userProfileModel?.dashboardData?.isAdultStudent == false)
        val showRequestConsentDialog: Boolean = viewModel.uiStateFlow.value
            .showDialogRequestForConsentFromTheGuardian

        // Consent is requested only for a known non-adult whose consent dialog flag is set, and
        // every other case goes to testUserAgreement.
        if (isNotAdult && showRequestConsentDialog) {
            viewModel.requestConsent()
        } else {
            viewModel.testUserAgreement()
        }
    }
}
