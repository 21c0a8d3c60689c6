/*
 * Handles a press on the marketing consent control by reading dataProcessingAgreement from the
 * profile held by Analytics. True opens the MARKETING_VIEW sheet, and false grants marketing
 * consent directly.
 */
package org.zenmetix.mobile.ui.components.main.content.home.menu.settings.options.consent

import analytics.Analytics

import org.zenmetix.mobile.ui.components.main.content.home.menu.settings.options.consent.state.ConsentBottomSheetViewTypeState

import app.profile.UserProfileModel

internal class ConsentView7 : () -> Unit {
    val viewModel: ConsentViewModel

    override fun invoke() {
        val value: UserProfileModel? = Analytics.userProfile
        var bool: Boolean? = null

        if (value != null){
            bool = value.dataProcessingAgreement
        }

        // A null value, whether from a missing profile or an unset field, makes the press do
        // nothing.
        if (bool != null) {
            if (bool){
                this.viewModel.showBottomSheet(ConsentBottomSheetViewTypeState.MARKETING_VIEW)
            }else {
                this.viewModel.changeMarketingConsent(true)
            }
        }
        return Unit
    }

    constructor(viewModel: ConsentViewModel) : super() {
        this.viewModel = viewModel
    }
}
