/*
 * Routes a ChangeConsentAction either to changeConsent or to the bottom sheet named by the action,
 * depending on its wasStatusChanged flag.
 */
package org.zenmetix.mobile.ui.components.main.content.home.menu.settings.options.consent

import org.zenmetix.mobile.ui.components.main.content.home.menu.settings.options.consent.state.ChangeConsentAction

internal class ConsentView8 : (Any?) -> Unit {
    val viewModel: ConsentViewModel

    constructor(viewModel: ConsentViewModel) : super() {
        this.viewModel = viewModel
    }

    override fun invoke(p0: Any?) {
        val changeConsentAction = p0 as ChangeConsentAction

        // The two branches cover both Boolean values, so every action takes exactly one path. A
        // false flag opens action.bottomSheetType instead of calling changeConsent.
        if (changeConsentAction.wasStatusChanged){
            this.viewModel.changeConsent(changeConsentAction)
        } else if (!changeConsentAction.wasStatusChanged){
            this.viewModel.showBottomSheet(changeConsentAction.bottomSheetType)
        }
        return Unit
    }
}
