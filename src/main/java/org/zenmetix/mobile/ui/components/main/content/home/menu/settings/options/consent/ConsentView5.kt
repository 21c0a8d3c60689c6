/*
 * Decides what a press on the map consent control does, based on the map consent stored in the
 * profile held by Analytics. The stored value has three states, and a missing profile is handled
 * the same as a consent that was never answered.
 */
package org.zenmetix.mobile.ui.components.main.content.home.menu.settings.options.consent

import analytics.Analytics

import org.zenmetix.mobile.ui.components.main.content.home.menu.settings.options.consent.state.ConsentBottomSheetViewTypeState

import app.profile.UserProfileModel

internal class ConsentView5 : () -> Unit {
    val viewModel: ConsentViewModel

    override fun invoke() {
        val value: UserProfileModel? = Analytics.userProfile
        // Stays null when no profile is loaded, which sends the press to the OPEN_MAP_VIEW branch
        // below.
        var bool: Boolean? = null

        if (value != null){
            bool = value.userMapConsent
        }

        // Granted: ask before withdrawing; refused: grant directly; never asked: show the opt-in sheet
        if (bool == true) {
            this.viewModel.showBottomSheet(ConsentBottomSheetViewTypeState.MAP_VIEW)
        } else if (bool == false) {
            this.viewModel.changeMapConsent(true)
        } else if (bool == null) {
            this.viewModel.showBottomSheet(ConsentBottomSheetViewTypeState.OPEN_MAP_VIEW)
        }
        return Unit
    }

    constructor(viewModel: ConsentViewModel) : super() {
        this.viewModel = viewModel
    }
}
